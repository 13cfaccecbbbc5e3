/*
 * Handles the server's reply to the accept request sent by CallOverlay.sendAccept. On success it
 * checks the called number against the nation table, places the outgoing call and moves the
 * overlay to the accepted state. On an unknown number or a failed request it shows a toast and
 * hides the overlay.
 */
package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

class AcceptTossCallback implements NetCallback {
	final CallOverlay overlay;
	
	AcceptTossCallback(CallOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public void onSuccess(NetResult result) {
		// Without push data there is no number to call, so a success reply does nothing.
		if (overlay.pushData != null) {
			String receiveNumber = overlay.pushData.receiveMdn;
			String rawReceiveNumber = PhoneNumberFormatter.decode(receiveNumber);
			Logger.info("callNumber1: " + rawReceiveNumber);
			Integer[] regTypes;
			// TEST_TYPE 1 adds registration type 2 to the lookup; any other value, including the
			// default 0, searches types 1 and 3 only.
			if (1 == Prefs.getInt("TEST_TYPE", 0)) {
				regTypes = new Integer[]{1, 2, 3};
			} else {
				regTypes = new Integer[]{1, 3};
			}
			SkNationInfo nationInfo = DbQueries.selectNationInfo(rawReceiveNumber, regTypes);
			if (nationInfo != null) {
				Prefs.putInt("CALL_ID_FOR_LOCAL", overlay.pushData.callId);
				
				long contactId = -1;
				// The contact lookup uses the number as pushed, not the decoded one, and contactId
				// stays -1 when no contact matches.
				SkContacts contact = DbQueries.selectContactByPhoneNumber(receiveNumber);
				if (contact != null) 
					contactId = contact.getContId();
				
				if (DbQueries.isFreeFare(rawReceiveNumber, 1)) {
					AppUtils.requestDtmfCall(overlay.context, 1, rawReceiveNumber, receiveNumber, 
							false, contactId);
				} else {
					AppUtils.callForeignNumber(overlay.context, 1, PhoneNumberFormatter.decode(overlay.pushData.receiveMdn), 
							contactId);
				}
				
				// This also sets MyApplication.callResponded, so a pending TimeoutRunnable will
				// not hide the overlay.
				overlay.updateState("ACCEPT_TOSS");
			} else {
				overlay.hide("QUICK");
				AppUtils.showShortToast(overlay.context, overlay.context.getString(R.string.toast_error_wrong_number));
			}
		}
	}

	
	@Override
	public void onFailure(NetResult result) {
		AppUtils.showShortToast(overlay.context, overlay.context.getString(R.string.toast_error_res_tosscall));
		overlay.hide("ACCEPT_TOSS_FAIL");
	}
}
