/*
 * Dialog button listener that closes SplashActivity whenever it is clicked, whichever button index
 * it receives.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
