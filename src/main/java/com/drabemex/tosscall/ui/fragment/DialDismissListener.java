/*
 * Dismiss callback that DialFragment sets on the paid-call popup; onDismiss performs no action.
 */
package com.drabemex.tosscall.ui.fragment;

import android.content.DialogInterface;

class DialDismissListener implements DialogInterface.OnDismissListener {
    final DialFragment dial;

    DialDismissListener(DialFragment dial) {
        this.dial = dial;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
