package com.drabemex.tosscall.util;

import android.content.Context;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

final class DtmfCallCallback implements NetCallback {
    final Context context;
    final int callType;
    final String callLogNumber;
    final long contId;
    final String callNumber2;

    DtmfCallCallback(Context context, int callType, String callLogNumber, long contId, String callNumber2) {
        this.context = context;
        this.callType = callType;
        this.callLogNumber = callLogNumber;
        this.contId = contId;
        this.callNumber2 = callNumber2;
    }

    @Override
    public void onSuccess(NetResult result) {
        // The dialed number is fixed. The result body is not read.
        AppUtils.actionCall(context, callType, "1800-0100", callLogNumber, contId, true);
    }

    @Override
    public void onFailure(NetResult result) {
        // The comma makes the dialer pause before sending callNumber2 and '*'.
        AppUtils.actionCall(context, callType, "1800-0200," + callNumber2 + "*", callLogNumber, contId, true);
    }
}
