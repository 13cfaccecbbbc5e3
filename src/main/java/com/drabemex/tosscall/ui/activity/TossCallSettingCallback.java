/*
 * Handles the reply to saving the call setting. Success records SET_TOSSCALL in Prefs, sends a
 * relationship re-request broadcast when the screen was opened from the menu, and finishes with
 * RESULT_OK. Failure shows the error and finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.response.NetResult;

class TossCallSettingCallback implements NetCallback {

    final TossCallSettingActivity activity;

    TossCallSettingCallback(TossCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult netResult) {
        // Written on every success, before the broadcast and before finish.
        Prefs.putBoolean("SET_TOSSCALL", true);

        if (activity.fromMenu) {
            // re-request relationship
            Intent intent = new Intent("com.drabemex.tosscall.REQUEST_RELATIONSHIP");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(NetResult netResult) {
        AppUtils.showNetworkError(activity, netResult);
        activity.finish();
    }
}
