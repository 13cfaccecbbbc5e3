package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.util.ContactsCallback;
import com.drabemex.tosscall.vo.ContactsData;

import java.util.ArrayList;

class SplashContactsCallback implements ContactsCallback {

    final SplashActivity activity;

    SplashContactsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactsData> contactsList) {
        // Clears the global loading flag before posting MSG_CHECK_TOSSCALL_SETTING, so that step
        // sees loading as finished.
        MyApplication.isContactsProcessing = false;
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_TOSSCALL_SETTING);
    }
}
