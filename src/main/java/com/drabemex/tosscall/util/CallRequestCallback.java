/*
 * Completes the request posted by AppUtils.requestTosscall. On success it stores the returned call
 * id, logs an outgoing call under the best name it can find for the target number, broadcasts a
 * call-log refresh, shows the call overlay and starts a ringtone. On failure it shows an error
 * toast and clears the pending-request preferences that requestTosscall wrote.
 */
package com.drabemex.tosscall.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.ui.view.CallOverlay;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResCallRequest;

final class CallRequestCallback implements NetCallback {
    final String targetNumber;
    final Context context;
    final String displayName;

    CallRequestCallback(String targetNumber, Context context, String displayName) {
        this.targetNumber = targetNumber;
        this.context = context;
        this.displayName = displayName;
    }

    @Override
    public void onSuccess(NetResult result) {
        Gson gson = new Gson();
        ResCallRequest callRequest = gson.fromJson(result.resultJson, ResCallRequest.class);
        Prefs.putInt("CALL_ID_FOR_FOREIGN", callRequest.callId);
        // Prefers the app's own contact, which also supplies a contact id. Otherwise it asks the
        // device contacts, which yield the number itself when nothing matches, and keeps contact
        // id 0.
        SkContacts contacts = DbQueries.selectContactByPhoneNumber(targetNumber);
        String nameOrNumber;
        long contId = 0;
        if(contacts != null){
            nameOrNumber = contacts.getName();
            contId = contacts.getContId();
        }else{
            nameOrNumber = AppUtils.getContactName(context, targetNumber);
        }

        DbQueries.insertCallLog(1, "", PhoneNumberFormatter.decode(targetNumber), System.currentTimeMillis(), nameOrNumber, contId);

        Intent intent = new Intent("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        CallOverlay callOverlay = CallOverlay.getInstance(context);
        callOverlay.setCallType(displayName);
        callOverlay.show();

        NotificationHelper.getInstance(context).startRawRingtone();

    }

    @Override
    public void onFailure(NetResult result) {
        AppUtils.showShortToast(context, context.getString(R.string.toast_error_req_tosscall));
        Prefs.putBoolean("REQ_TOSSCALL", false);
        Prefs.putString("TOSSCALL_TARGET_NUM", "");
        Prefs.putString("TOSSCALL_RECEIVE_NUM", "");
    }
}
