/*
 * Runs SplashActivity's step messages while holding the activity only weakly, so queued messages
 * do not keep it alive. Once it is collected, messages are dropped before reaching handleStep.
 */
package com.drabemex.tosscall.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler {

    private final WeakReference<SplashActivity> activityRef;

    public SplashHandler(SplashActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity activity = activityRef.get();
        if (activity != null) {
            activity.handleStep(msg);
        }
    }

}
