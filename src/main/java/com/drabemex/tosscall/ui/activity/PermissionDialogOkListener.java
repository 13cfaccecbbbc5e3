package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's settings page, where the denied permissions can be granted. The return arrives
 * at SplashActivity with REQ_PERMISSION_CHECK.
 */
class PermissionDialogOkListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionDialogOkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, activity.REQ_PERMISSION_CHECK);
    }
}
