package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.ui.dialog.PhoneInputListener;

class SplashCallback implements PhoneInputListener {

    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirming resumes the splash sequence by posting step 10005 to its handler.
        activity.handler.sendEmptyMessage(10005);
    }

    @Override
    public void onCancel() {
        // close the screen
        activity.finish();
    }
}
