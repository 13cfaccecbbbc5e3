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
        // Clears the global loading flag before posting step 10010, so that step sees loading as
        // finished.
        MyApplication.isContactsProcessing = false;
        activity.handler.sendEmptyMessage(10010);
    }
}
