/*
 * Forwards messages to MainActivity.handleMessage while holding the activity only through a weak
 * reference, so a queued message does not keep it alive. Once the activity is collected, messages
 * are dropped.
 */
package com.drabemex.tosscall.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MainHandler extends Handler {

    private final WeakReference<MainActivity> activityRef;

    public MainHandler(MainActivity activity) {
        this.activityRef = new WeakReference<MainActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity activity = activityRef.get();
        if(activity != null) {
            activity.handleMessage(msg);
        }
    }
}
