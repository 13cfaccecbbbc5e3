/*
 * Receives the result of the accept request sent by AcceptDialogCallback. A failure shows a
 * network error through that callback's adapter context, and a success leaves the screen
 * unchanged.
 */
package com.drabemex.tosscall.ui.adapter;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.network.response.NetResult;

class AcceptResultCallback implements NetCallback {
    final AcceptDialogCallback request;

    AcceptResultCallback(AcceptDialogCallback request) {
        this.request = request;
    }

    @Override
    public void onSuccess(NetResult result) {
    }

    @Override
    public void onFailure(NetResult result) {
        AppUtils.showNetworkError(request.adapter.context, result);
    }
}
