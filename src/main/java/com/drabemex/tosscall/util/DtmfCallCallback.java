/*
 * Picks which number to dial once AppUtils.requestDtmfCall's request returns. Both outcomes go
 * through AppUtils.actionCall with fromTosscallServer true. Success dials a fixed number, while
 * failure dials a different fixed number followed by the stored DTMF digits.
 */
package com.drabemex.tosscall.util;

import android.content.Context;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

final class DtmfCallCallback implements NetCallback {
    final Context context;
    final int callType;
    final String callLogNumber;
    final long contId;
    final String dtmfDigits;

    DtmfCallCallback(Context context, int callType, String callLogNumber, long contId, String dtmfDigits) {
        this.context = context;
        this.callType = callType;
        this.callLogNumber = callLogNumber;
        this.contId = contId;
        this.dtmfDigits = dtmfDigits;
    }

    @Override
    public void onSuccess(NetResult result) {
        AppUtils.actionCall(context, callType, "1800-0100", callLogNumber, contId, true);
    }

    @Override
    public void onFailure(NetResult result) {
        // The comma makes the dialer pause before sending dtmfDigits and '*'.
        AppUtils.actionCall(context, callType, "1800-0200," + dtmfDigits + "*", callLogNumber, contId, true);
    }
}
