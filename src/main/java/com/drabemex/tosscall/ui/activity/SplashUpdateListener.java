package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

import com.drabemex.tosscall.util.AppUtils;

/**
 * Opens the app's store page through the callback that built the update dialog, then finishes the
 * splash activity.
 */
class SplashUpdateListener implements DialogInterface.OnClickListener {
    final SplashStartCallback owner;

    SplashUpdateListener(SplashStartCallback splashStartCallback) {
        owner = splashStartCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.openUrl(owner.activity, "https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
        owner.activity.finish();
    }
}
