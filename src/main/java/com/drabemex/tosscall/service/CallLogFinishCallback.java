package com.drabemex.tosscall.service;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

/**
 * Either outcome clears the guards and stops the service. A failed report is not retried, and the
 * next call needs the service started again.
 */
class CallLogFinishCallback implements NetCallback {
    final CallLogChangeObserver owner;

    CallLogFinishCallback(CallLogChangeObserver callLogChangeObserver) {
        this.owner = callLogChangeObserver;
    }

    @Override
    public void onSuccess(NetResult netResult) {
        owner.owner.reset();
        owner.owner.stopSelf();
    }

    @Override
    public void onFailure(NetResult netResult) {
        owner.owner.reset();
        owner.owner.stopSelf();
    }
}
