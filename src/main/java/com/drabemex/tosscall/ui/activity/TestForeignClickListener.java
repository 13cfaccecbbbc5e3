package com.drabemex.tosscall.ui.activity;

import android.content.DialogInterface;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;

class TestForeignClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    TestForeignClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Stores test type 2 and continues at MSG_CHECK_OVERLAY, the same step the local choice
        // posts after storing 1.
        Prefs.putInt("TEST_TYPE", 2);
        AppUtils.showShortToast(activity, activity.getString(R.string.test_mode_toast_foreign));
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_OVERLAY);
    }
}
