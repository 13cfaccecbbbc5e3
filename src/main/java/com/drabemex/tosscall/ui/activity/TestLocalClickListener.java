/*
 * Handles the local choice in the splash test-mode dialog. The Prefs write and the toast happen
 * inside the click. The next step is queued on SplashActivity's handler and runs after onClick
 * returns.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;

class TestLocalClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    TestLocalClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Stores test type 1 and continues at MSG_CHECK_OVERLAY. The foreign choice stores 2
        // instead.
        Prefs.putInt("TEST_TYPE", 1);
        AppUtils.showShortToast(activity, activity.getString(R.string.test_mode_toast_local));
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_OVERLAY);
    }
}
