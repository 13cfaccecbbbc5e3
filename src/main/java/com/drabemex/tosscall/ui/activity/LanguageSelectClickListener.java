/*
 * Handles clicks on the language screen. The four language rows select index 0 to 3 on the
 * activity. OK saves the chosen language code to Prefs. Then, if the screen was opened from the
 * menu, it applies the setting and returns to MainActivity; otherwise it finishes with RESULT_OK.
 */
package com.drabemex.tosscall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetBgService;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.request.ReqUserUpdate;

class LanguageSelectClickListener implements View.OnClickListener {

    final LanguageSelectActivity activity;

    LanguageSelectClickListener(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_lang1:
                activity.selectLanguage(0);
                break;
            case R.id.layout_lang2:
                activity.selectLanguage(1);
                break;
            case R.id.layout_lang3:
                activity.selectLanguage(2);
                break;
            case R.id.layout_lang4:
                activity.selectLanguage(3);
                break;
            case R.id.btn_ok:

                // Only the first selected index counts, because the inner break stops the scan. If
                // nothing is selected, SELECTED_LANGUAGE is left unchanged.
                for (int i = 0; i < activity.langSelected.length; i++) {
                    if (activity.langSelected[i]) {
                        // The code is chosen by the label resource at position i, not by i. A row
                        // labelled lang3 stores langCodes[2] wherever it sits, and a label
                        // matching none of the four stores nothing.
                        switch (activity.labelIds[i]) {
                            case R.string.lang1:
                                Prefs.putString("SELECTED_LANGUAGE", activity.langCodes[0]);
                                break;
                            case R.string.lang2:
                                Prefs.putString("SELECTED_LANGUAGE", activity.langCodes[1]);
                                break;
                            case R.string.lang3:
                                Prefs.putString("SELECTED_LANGUAGE", activity.langCodes[2]);
                                break;
                            case R.string.lang4:
                                Prefs.putString("SELECTED_LANGUAGE", activity.langCodes[3]);
                                break;
                        }
                        break;
                    }
                }

                if (activity.fromMenu) {
                    AppUtils.applyLanguageSetting(activity);

                    // request a user update in the background
                    Intent service = new Intent(activity, NetBgService.class);
                    // Request type 12 with a default ReqUserUpdate body, serialized by Gson, is
                    // handed to NetBgService.
                    service.putExtra("NET_REQ_TYPE", 12);
                    service.putExtra("NET_BODY", new Gson().toJson(new ReqUserUpdate()));
                    activity.startService(service);

                    // return to MainActivity
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TOP finishes the activities above an existing MainActivity, this one
                    // included, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
