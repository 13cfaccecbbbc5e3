package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.drabemex.tosscall.ui.dialog.PopupActionListener;

class SplashPermissionCallback implements PopupActionListener {

    final SplashActivity activity;

    SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // open overlay permission page
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The overlay settings page exists only from API 23 (M), so below that confirming does
            // nothing. The return arrives at SplashActivity with REQ_OVERLAY_PERMISSION.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, activity.REQ_OVERLAY_PERMISSION);
        }
    }

    @Override
    public void onCancel() {
        // close the screen
        activity.finish();
    }

    @Override
    public void onClose() {
        // close the screen
        activity.finish();
    }
}
