package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.MyApplication;

/**
 * Tears the overlay down and resets the call state and the application flags.
 */
class ClearStateTask implements Runnable {
    private final CallOverlay view;

    ClearStateTask(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.removeOverlay();
        view.callType = null;
        view.pushData = null;
        view.incomingNumber = null;

        // With boomerangPending false, a countdown still posted stops re-posting and never places
        // the call.
        MyApplication.boomerangPending = false;
        MyApplication.callScreenActive = false;
        // The next TYPE_2 wait gets its timeout again.
        MyApplication.callResponded = false;
    }
}
