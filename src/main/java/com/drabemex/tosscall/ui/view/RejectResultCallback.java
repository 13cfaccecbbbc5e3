/*
 * Closes the overlay with the REJECT_TOSS reason on both success and failure of the reject
 * request, so the network result never keeps it open.
 */
package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

class RejectResultCallback implements NetCallback {
    final CallOverlay view;

    RejectResultCallback(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void onSuccess(NetResult result) {
        view.hide("REJECT_TOSS");
    }

    @Override
    public void onFailure(NetResult result) {
        view.hide("REJECT_TOSS");
    }
}
