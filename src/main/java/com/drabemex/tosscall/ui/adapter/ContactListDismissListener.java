/*
 * Dismiss listener that holds a ContactsAdapter; its onDismiss takes no action, so closing the
 * dialog changes nothing.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.DialogInterface;

class ContactListDismissListener implements DialogInterface.OnDismissListener {
    final ContactsAdapter adapter;

    ContactListDismissListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
