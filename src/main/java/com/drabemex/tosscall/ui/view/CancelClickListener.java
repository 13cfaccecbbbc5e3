/*
 * Handles taps on the send-push row and on the bottom button. The send-push row stops both ring
 * animations and sends a response with code 1000. In the two sending states, the bottom button
 * posts a cancel request for the stored call id as request type 15 and leaves closing the overlay
 * to CancelResultCallback. In every other state it closes the overlay at once.
 */
package com.drabemex.tosscall.ui.view;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.vo.network.request.ReqCallCancel;

class CancelClickListener implements View.OnClickListener {
    /**
     * Package-private so CancelResultCallback can reach the overlay.
     */
    final CallOverlay view;

    CancelClickListener(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_send_push:
                Logger.info();
                view.disableButtons();
                view.stopCallAnimation();
                view.stopRefuseAnimation();
                view.sendResponse("1000");
                break;
            case R.id.ll_button:
                Logger.info("tosscallType: " + view.callType);
                if ("TYPE_1".equals(view.callType) || "TYPE_4".equals(view.callType)) {
                    //토스콜 전송 취소
                    NetTask task = new NetTask(view.context, false, new CancelResultCallback(this));

                    ReqCallCancel reqCallCancel = new ReqCallCancel();
                    // 0 when no id is stored.
                    reqCallCancel.callId = Prefs.getInt("CALL_ID_FOR_FOREIGN", 0);

                    Intent intent = new Intent();
                    intent.putExtra("NET_REQ_TYPE", 15);
                    intent.putExtra("NET_BODY", new Gson().toJson(reqCallCancel));
                    task.execute(intent);
                } else view.hide("QUICK");
                break;
        }
    }
}
