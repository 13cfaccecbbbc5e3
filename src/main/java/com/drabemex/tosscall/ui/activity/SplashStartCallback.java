/*
 * Handles the result of the splash screen's start request. On success it parses the JSON into
 * ResStart, stores its popup and fare list in the database, and saves the local phone number in
 * preferences. It then posts MSG_CHECK_LANGUAGE so SplashActivity continues its startup. On
 * failure, result code "2001" raises a prompt that cannot be cancelled, whose buttons go to
 * SplashUpdateListener or close the splash screen. Any other failure shows the network error and
 * finishes the activity.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResStart;

class SplashStartCallback implements NetCallback {
    final SplashActivity activity;

    SplashStartCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult result) {
        Logger.debug("ddd", "onResponse: 1");
        ResStart resStart = new Gson().fromJson(result.resultJson, ResStart.class);
        DbQueries.savePopup(resStart.popup);
        DbQueries.updateNationFares(resStart.fareList);
        Prefs.putString("USER_PHONE_NUMBER", AppUtils.getLocalPhoneNumber(activity));
        // The message is sent only after the database and preference writes, so those are done
        // before the handler runs the next step.
        activity.handler.sendEmptyMessage(activity.MSG_CHECK_LANGUAGE);
    }

    @Override
    public void onFailure(NetResult result) {
        if ("2001".equals(result.resultCode)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.dialog_app_update)
                    .setPositiveButton(R.string.dialog_ok, new SplashUpdateListener(this))
                    .setNegativeButton(R.string.dialog_cancel, new SplashExitOnClickListener(this));
            // Not cancelable, so back or outside taps cannot close the prompt without a button
            // choice.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            AppUtils.showNetworkError(activity, result);
            activity.finish();
        }
    }
}
