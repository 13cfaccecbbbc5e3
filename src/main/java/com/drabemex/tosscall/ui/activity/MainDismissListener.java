/*
 * Dismiss listener bound to MainActivity whose onDismiss takes no action, so dismissing the dialog
 * triggers nothing here.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;

    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // nothing to do
    }
}
