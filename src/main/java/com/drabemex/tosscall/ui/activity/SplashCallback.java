package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.ui.dialog.PhoneInputListener;

class SplashCallback implements PhoneInputListener {

    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirming resumes the splash sequence by posting MSG_CHECK_MDN to its handler.
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_MDN);
    }

    @Override
    public void onCancel() {
        // close the screen
        activity.finish();
    }
}
