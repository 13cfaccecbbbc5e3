/*
 * Dialog button listener that finishes the splash activity reached through the SplashStartCallback
 * it was built with. That callback uses it as the negative button of its update prompt.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

class SplashExitOnClickListener implements DialogInterface.OnClickListener {
    final SplashStartCallback owner;

    SplashExitOnClickListener(SplashStartCallback splashStartCallback) {
        owner = splashStartCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
