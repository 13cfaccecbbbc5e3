/*
 * Sends the KILL_SERVICE local broadcast, using LeaveNetCallback's activity as the context.
 * LeaveNetCallback posts it 500 ms after a successful leave.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class KillServiceRunnable implements Runnable {

    final LeaveNetCallback leaveNetCallback;

    KillServiceRunnable(LeaveNetCallback leaveNetCallback) {
        this.leaveNetCallback = leaveNetCallback;
    }

    @Override
    public void run() {
        LocalBroadcastManager.getInstance(leaveNetCallback.activity).sendBroadcast(new Intent("com.drabemex.tosscall.KILL_SERVICE"));
    }
}
