/*
 * Sends an accept request for one phone number when the popup's confirm button is pressed; close
 * and cancel take no action. Confirm builds a NetTask on the adapter's context and hands its
 * outcome to an AcceptResultCallback that points back to this object.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Intent;

import com.google.gson.Gson;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.ui.dialog.PopupActionListener;
import com.drabemex.tosscall.vo.network.request.ReqAccept;

class AcceptDialogCallback implements PopupActionListener {
    final ContactsAdapter adapter;
    final String phoneNumber;

    AcceptDialogCallback(ContactsAdapter adapter, String phoneNumber) {
        this.adapter = adapter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        NetTask netTask = new NetTask(adapter.context, true, new AcceptResultCallback(this));
        ReqAccept requestValues = new ReqAccept();

        requestValues.mdn = phoneNumber;

        Intent intent = new Intent();
        // NetTask reads the request from Intent extras: NET_REQ_TYPE set to 5, and NET_BODY
        // holding the ReqAccept as JSON with mdn set to the number.
        intent.putExtra("NET_REQ_TYPE", 5);
        intent.putExtra("NET_BODY", new Gson().toJson(requestValues));

        netTask.execute(intent);
    }

    @Override
    public void onCancel() {
    }
}
