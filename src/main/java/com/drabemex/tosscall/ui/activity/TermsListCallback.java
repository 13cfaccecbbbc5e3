/*
 * Fills AccessTermsActivity from the terms-list reply. Terms are stored, sorted by sortId and
 * reset to not agreed. Each title is shown underlined in its subtitle view, with a required marker
 * when optionYN is "N". The titles are also joined into the all-agree text, and one row is shown
 * per term. An empty or missing list hides that text and shows a network toast. A request failure
 * closes the screen.
 */
package com.drabemex.tosscall.ui.activity;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResTermList;

import java.util.Collections;

class TermsListCallback implements NetCallback {

    final AccessTermsActivity activity;

    TermsListCallback(AccessTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult netResult) {

        // read terms
        Gson gson = new Gson();
        ResTermList resp = gson.fromJson(netResult.resultJson, ResTermList.class);
        // Stored before the check, so a null or empty reply still replaces any earlier terms on
        // the activity.
        activity.terms = resp.termList;

        if (activity.terms != null && activity.terms.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // sort list by sortId
            Collections.sort(activity.terms, new DataTermComparator(this));

            // mark required terms and set text
            for (int i = 0; i < activity.terms.size(); i++) {
                // reset default
                activity.terms.get(i).agreeYN = "N";

                String text = activity.terms.get(i).title;
                // Example: title "Service" with optionYN "N" shows "Service" followed by the
                // access_terms_require string; any other optionYN shows the bare title.
                if ("N".equals(activity.terms.get(i).optionYN)) {
                    text += activity.getString(R.string.access_terms_require);
                }
                SpannableString content = new SpannableString(text);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                // subTitleViews is indexed by sorted position, so the smallest sortId fills the
                // first view.
                activity.subTitleViews[i].setText(content);

                sb.append(activity.terms.get(i).title);
                // The separator goes only between titles: three terms give "A, B, C".
                if (i != activity.terms.size() - 1) {
                    sb.append(", ");
                }
            }

            activity.tvAllContent.setText(activity.getString(R.string.access_terms_content_all, sb.toString()));

            // show one row per term
            switch (activity.terms.size()) {
                case 1:
                    activity.findViewById(R.id.ll_term1).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    activity.findViewById(R.id.ll_term1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_term2).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activity.findViewById(R.id.ll_term1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_term2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.ll_term3).setVisibility(View.VISIBLE);
                    break;
                // More than three terms match no row case, so no row is made visible and the
                // all-agree text is hidden.
                default:
                    activity.tvAllContent.setVisibility(View.GONE);
                    break;
            }
        } else {
            activity.tvAllContent.setVisibility(View.GONE);
            Logger.warn("data is empty");
            AppUtils.showToastResource(activity, R.string.toast_error_network);
        }
    }

    @Override
    public void onFailure(NetResult netResult) {
        AppUtils.showNetworkError(activity, netResult);
        activity.finish();
    }
}
