/*
 * Collects the user's agreement to three service terms and then submits a join request. onCreate
 * wires up the checkboxes and subtitle links, and it fetches the term list through NetTask.
 * onClick keeps a boolean array, the checkboxes and each term's agreeYN flag in step. The next
 * button only goes ahead once every box is checked, and requestJoin then copies each term's id and
 * flag into the join body. onTermsChanged sets the app-wide contacts-processing flag and starts a
 * ContactsLoader whose results go to AccessTermsContactsCallback.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.DataTerm;
import com.drabemex.tosscall.vo.network.DataUserTerm;
import com.drabemex.tosscall.vo.network.request.ReqJoin;
import com.drabemex.tosscall.vo.network.request.ReqTermList;

import java.util.ArrayList;
import java.util.List;

public class AccessTermsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set on the first accepted tap of the next button so that repeated taps cannot send a second
	 * join request; nothing in this class clears it.
	 */
	private boolean joinRequested;
	TextView tvAllContent;
	TextView[] subTitleViews;
	private CheckBox cbAll, cbAgree1, cbAgree2, cbAgree3;
	/**
	 * Index 0 mirrors the "all" box and indices 1 to 3 mirror cbAgree1 to cbAgree3; onClick flips
	 * these values and pushes them to the views instead of reading the checkbox state.
	 */
	private boolean[] checkedStates = { false, false, false, false };
	/**
	 * The per-term cases in onClick address this list by position, so entries 0, 1 and 2 must line
	 * up with the first, second and third checkbox and subtitle.
	 */
	List<DataTerm> terms = new ArrayList<DataTerm>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_terms);
        Logger.info();
        findViewById(R.id.tv_sub_title1).setOnClickListener(this);
        findViewById(R.id.tv_sub_title2).setOnClickListener(this);
        findViewById(R.id.tv_sub_title3).setOnClickListener(this);
        cbAll = (CheckBox)findViewById(R.id.cb_all);
        cbAgree1 = (CheckBox)findViewById(R.id.cb_agree1);
        cbAgree2 = (CheckBox)findViewById(R.id.cb_agree2);
        cbAgree3 = (CheckBox)findViewById(R.id.cb_agree3);
        cbAll.setOnClickListener(this);
        cbAgree1.setOnClickListener(this);
        cbAgree2.setOnClickListener(this);
        cbAgree3.setOnClickListener(this);
        tvAllContent = (TextView)findViewById(R.id.tv_all_content);
        subTitleViews = new TextView[]{
        		(TextView)findViewById(R.id.tv_sub_title1),
        		(TextView)findViewById(R.id.tv_sub_title2),
        		(TextView)findViewById(R.id.tv_sub_title3)
        };
        findViewById(R.id.btn_next).setOnClickListener(this);

        // Request the term list
        NetTask task = new NetTask(this, true, new TermsListCallback(this));
        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 11);
        intent.putExtra("NET_BODY", new Gson().toJson(new ReqTermList()));
        task.execute(intent);
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cb_all:
			// Toggling "all" sets every individual box and every term's agreeYN to the same value,
			// so all four states match afterwards whatever mix they held before.
			checkedStates[0] = !checkedStates[0];
            cbAll.setChecked(checkedStates[0]);

			for (int i = 1 ; i < checkedStates.length ; i++) {
				checkedStates[i] = checkedStates[0];
			}

			cbAgree1.setChecked(checkedStates[0]);
			cbAgree2.setChecked(checkedStates[0]);
            cbAgree3.setChecked(checkedStates[0]);

            // The loop covers every loaded term, not only the first three, so any further terms
            // are also marked Y or N.
            for (DataTerm term : terms) {
                term.agreeYN = checkedStates[0] ? "Y" : "N";
            }
			break;
		case R.id.cb_agree1:
			checkedStates[1] = !checkedStates[1];
			cbAgree1.setChecked(checkedStates[1]);
            terms.get(0).agreeYN = checkedStates[1] ? "Y" : "N";
			// Recomputes the "all" state from the three boxes: checking the last unchecked one
			// turns it on, and unchecking any one turns it off.
			syncAllCheckbox();
			break;
		case R.id.cb_agree2:
			checkedStates[2] = !checkedStates[2];
			cbAgree2.setChecked(checkedStates[2]);
            terms.get(1).agreeYN = checkedStates[2] ? "Y" : "N";
			syncAllCheckbox();
			break;
		case R.id.cb_agree3:
            checkedStates[3] = !checkedStates[3];
            cbAgree3.setChecked(checkedStates[3]);
            terms.get(2).agreeYN = checkedStates[3] ? "Y" : "N";
            syncAllCheckbox();
			break;
		case R.id.btn_next:
			// Going ahead needs checkedStates[0], which is true only when all three agreements are
			// on, either via the "all" box or via syncAllCheckbox.
			if (!checkedStates[0]) {
				Toast.makeText(this, getString(R.string.toast_error_access_terms), Toast.LENGTH_SHORT).show();
			} else {
                if (!joinRequested) {
                    joinRequested = true;
                    requestJoin();
                }
			}
			break;
		case R.id.tv_sub_title1:
			Intent webIntent = new Intent(this, WebActivity.class);
			webIntent.putExtra("TITLE", terms.get(0).title);
			// The detail page address is the fixed service prefix followed by the term's termId,
			// and the term title becomes the WebActivity title.
			webIntent.putExtra("URL", "https://service.example:444/tc/mw/term/" + terms.get(0).termId);
			startActivity(webIntent);
			break;
		case R.id.tv_sub_title2:
            Intent webIntent2 = new Intent(this, WebActivity.class);
            webIntent2.putExtra("TITLE", terms.get(1).title);
            webIntent2.putExtra("URL", "https://service.example:444/tc/mw/term/" + terms.get(1).termId);
            startActivity(webIntent2);
			break;
		case R.id.tv_sub_title3:
            Intent webIntent3 = new Intent(this, WebActivity.class);
            webIntent3.putExtra("TITLE", terms.get(2).title);
            webIntent3.putExtra("URL", "https://service.example:444/tc/mw/term/" + terms.get(2).termId);
            startActivity(webIntent3);
			break;
		default:
			break;
		}
	}

    private void requestJoin() {
        // Without a local phone number the join body cannot be built, so the user gets an error
        // toast and the activity closes instead.
        String mdn = AppUtils.getLocalPhoneNumber(this);
        if (AppUtils.isNotEmpty(mdn)) {
            NetTask task = new NetTask(this, true, new AccessTermsNetCallback(this));

            // Each term's id and current agreeYN are copied into a DataUserTerm, in the same order
            // as terms.
            List<DataUserTerm> userTerms = new ArrayList<DataUserTerm>();
            for (DataTerm term : terms) {
                DataUserTerm userTerm = new DataUserTerm();
                userTerm.termId = term.termId;
                userTerm.agreeYN = term.agreeYN;
                userTerms.add(userTerm);
            }

            ReqJoin join = new ReqJoin();
            join.mdn = mdn;
            // Falls back to an empty carrier string when no SIM operator has been stored.
            join.wireAgency = Prefs.getString("SIM_OPERATOR", "");
            join.termList = userTerms;

            Intent intent = new Intent();
            intent.putExtra("NET_REQ_TYPE", 2);
            intent.putExtra("NET_BODY", new Gson().toJson(join));
            task.execute(intent);
        } else {
            AppUtils.showShortToast(this, getString(R.string.toast_error_mdn));
            finish();
        }
    }

	private void syncAllCheckbox() {
		// Reads the checkbox views themselves, which onClick has already set to match indices 1 to
		// 3.
		checkedStates[0] = cbAgree1.isChecked() && cbAgree2.isChecked() && cbAgree3.isChecked();
        cbAll.setChecked(checkedStates[0]);
	}

	/**
	 * Sets the app-wide contacts-processing flag before starting the contacts reload with CONTACT_TYPE 1.
	 */
	final void onTermsChanged() {
		MyApplication.isContactsProcessing = true;
		Logger.debug("00321 변경 처리(약관)");
        ContactsLoader contactsLoader = new ContactsLoader(this, new AccessTermsContactsCallback(this));
        Intent intent = new Intent();
        intent.putExtra("CONTACT_TYPE", 1);
        contactsLoader.execute(intent);
	}
}
