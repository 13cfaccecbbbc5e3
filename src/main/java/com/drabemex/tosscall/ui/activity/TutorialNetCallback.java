/*
 * Handles the registration reply at the end of the tutorial. The JSON is parsed into BaseRes, and
 * a non-empty header user id is saved as USER_ID before finishTutorial runs. An empty id shows a
 * network toast and closes the screen. A request failure shows its error and closes the screen.
 */
package com.drabemex.tosscall.ui.activity;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.response.BaseRes;
import com.drabemex.tosscall.vo.network.response.NetResult;

class TutorialNetCallback implements NetCallback {

    final TutorialActivity activity;

    TutorialNetCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult netResult) {

        Gson gson = new Gson();
        BaseRes res = gson.fromJson(netResult.resultJson, BaseRes.class);

        if (AppUtils.isNotEmpty(res.header.userId)) {
            Prefs.putString("USER_ID", res.header.userId);
            // Runs after the save, so USER_ID is already stored.
            activity.finishTutorial();
        } else {
            // can't proceed
            AppUtils.showToastResource(activity, R.string.toast_error_network);
            activity.finish();
        }
    }

    @Override
    public void onFailure(NetResult netResult) {
        AppUtils.showNetworkError(activity, netResult);
        activity.finish();

    }
}
