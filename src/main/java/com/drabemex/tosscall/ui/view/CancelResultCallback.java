/*
 * Both outcomes of the cancel request clear the stored call id and close the overlay with the
 * cancel reason, so the screen closes whether the request succeeded or failed.
 */
package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

class CancelResultCallback implements NetCallback {
    private final CancelClickListener cancelClick;

    CancelResultCallback(CancelClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }

    @Override
    public void onSuccess(NetResult result) {
        Prefs.putInt("CALL_ID_FOR_FOREIGN", 0);
        cancelClick.view.hide("REQUEST_TOSS_CANCEL");
    }

    @Override
    public void onFailure(NetResult result) {
        Prefs.putInt("CALL_ID_FOR_FOREIGN", 0);
        cancelClick.view.hide("REQUEST_TOSS_CANCEL");
    }
}
