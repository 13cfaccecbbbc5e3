/*
 * Handles the server reply to the terms agreement. The JSON body is parsed into BaseRes. If its
 * header carries a non-empty user id, the agreement flag and the user id are saved to Prefs and
 * then onTermsChanged runs. Otherwise, and on any request failure, an error is shown and the
 * activity closes.
 */
package com.drabemex.tosscall.ui.activity;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.response.BaseRes;
import com.drabemex.tosscall.vo.network.response.NetResult;

class AccessTermsNetCallback implements NetCallback {

    final AccessTermsActivity activity;

    AccessTermsNetCallback(AccessTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult netResult) {

        Gson gson = new Gson();
        BaseRes res = gson.fromJson(netResult.resultJson, BaseRes.class);

        if (AppUtils.isNotEmpty(res.header.userId)) {
            Prefs.putBoolean("ALLOW_AGREEMENT", true);
            Prefs.putString("USER_ID", res.header.userId);
            // Called only after both Prefs writes, so the values are already stored when it runs.
            activity.onTermsChanged();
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
