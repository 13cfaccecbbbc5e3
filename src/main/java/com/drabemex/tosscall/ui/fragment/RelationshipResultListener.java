/*
 * Handles the outcome of the relationship request. On success the JSON response is parsed and its
 * number list is handed to the fragment, which stores it and then rebuilds the list. On failure an
 * error is shown and the list is rebuilt from the database as it stands. In either case, when the
 * load was started with the popup flag, a local broadcast with action PROCESS_MAIN_POPUP is sent
 * within the app.
 */
package com.drabemex.tosscall.ui.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResRelationship;

class RelationshipResultListener implements NetCallback {
    final ContactsLoadListener listener;

    RelationshipResultListener(ContactsLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(NetResult result) {
        // 응답 결과 처리
        ResRelationship res = new Gson().fromJson(result.resultJson, ResRelationship.class);

        //리스트갱신
        listener.fragment.saveRelationships(res.mdnList);

        // 메인 팝업
        if (listener.showPopup) {
            // 브로드캐스트로 전달
            Intent broadcastIntent = new Intent("com.drabemex.tosscall.PROCESS_MAIN_POPUP");
            LocalBroadcastManager.getInstance(listener.fragment.activity).sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void onFailure(NetResult result) {
        // 실패 처리..
        AppUtils.showNetworkError(listener.fragment.activity, result);

        // No relationship data is saved on this path, so the rows reflect whatever the database
        // already holds.
        listener.fragment.refresh();

        // 메인 팝업
        if (listener.showPopup) {
            // 브로드캐스트로 전달
            Intent broadcastIntent = new Intent("com.drabemex.tosscall.PROCESS_MAIN_POPUP");
            LocalBroadcastManager.getInstance(listener.fragment.activity).sendBroadcast(broadcastIntent);
        }
    }
}
