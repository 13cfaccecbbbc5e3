/*
 * Handles the leave request reply. On success it clears local app data, schedules a kill-service
 * broadcast 500 ms later and finishes with RESULT_OK. On failure it only shows the error and the
 * screen stays open.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.Activity;
import android.os.Handler;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.network.response.NetResult;

class LeaveNetCallback implements NetCallback {

    final LeaveActivity activity;

    LeaveNetCallback(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult netResult) {

        AppUtils.clearAppData(activity);

        // broadcast the kill request after a short delay
        new Handler().postDelayed(new KillServiceRunnable(this), 500);

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(NetResult netResult) {
        AppUtils.showNetworkError(activity, netResult);
    }
}
