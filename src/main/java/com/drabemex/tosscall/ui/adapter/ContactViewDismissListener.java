/*
 * Dismiss listener that ContactViewHolder attaches to its extra-number popup; onDismiss takes no
 * action, so closing the popup changes nothing.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.DialogInterface;

class ContactViewDismissListener implements DialogInterface.OnDismissListener {
    final ContactViewHolder holder;

    ContactViewDismissListener(ContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
