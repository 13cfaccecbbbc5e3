/*
 * Runs once contacts finish loading on the terms screen. It clears the shared contacts-processing
 * flag, then shows a popup that cannot be cancelled. AccessTermsDialogCallback handles the popup's
 * buttons, and each one ends the activity with RESULT_OK.
 */
package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.ContactsCallback;
import com.drabemex.tosscall.vo.ContactsData;

import java.util.ArrayList;

class AccessTermsContactsCallback implements ContactsCallback {

    final AccessTermsActivity activity;

    AccessTermsContactsCallback(AccessTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactsData> contactsList) {

        MyApplication.isContactsProcessing = false;

        PopupDialog dialog = new PopupDialog(activity, android.R.style.Theme_NoTitleBar, 3);
        dialog.setPopupContent(activity.getString(R.string.popup_00321_change_msg));
        // With back and outside taps disabled, the popup ends only through its listener callbacks.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new AccessTermsDialogCallback(this));
        dialog.setCancelHidden(true);
        dialog.show();
    }
}
