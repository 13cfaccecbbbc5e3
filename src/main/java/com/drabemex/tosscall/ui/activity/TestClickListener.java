/*
 * Handles a splash test-mode dialog button. It writes a Prefs value, then posts the next step to
 * SplashActivity's handler so that step runs after this click returns.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

import com.drabemex.tosscall.util.Prefs;

class TestClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    TestClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Stores test type 3 and continues at MSG_CHECK_OVERLAY without showing a toast.
        Prefs.putInt("TEST_TYPE", 3);
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_OVERLAY);
    }
}
