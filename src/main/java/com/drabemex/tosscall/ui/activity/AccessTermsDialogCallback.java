/*
 * Listener for the popup opened by AccessTermsContactsCallback. Confirm, cancel and close all act
 * the same way: they set RESULT_OK and finish the terms activity, reached through the contacts
 * callback's activity field.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.Activity;

import com.drabemex.tosscall.ui.dialog.PopupActionListener;

class AccessTermsDialogCallback implements PopupActionListener {

    final AccessTermsContactsCallback contactsCallback;

    AccessTermsDialogCallback(AccessTermsContactsCallback contactsCallback) {
        this.contactsCallback = contactsCallback;
    }

    @Override
    public void onConfirm() {
        // The result is set before finish() so the caller receives it.
        contactsCallback.activity.setResult(Activity.RESULT_OK);
        contactsCallback.activity.finish();
    }

    @Override
    public void onCancel() {
        contactsCallback.activity.setResult(Activity.RESULT_OK);
        contactsCallback.activity.finish();
    }

    @Override
    public void onClose() {
        contactsCallback.activity.setResult(Activity.RESULT_OK);
        contactsCallback.activity.finish();
    }
}
