package com.drabemex.tosscall.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.vo.network.response.NetResult;

class ContactsSyncCallback implements NetCallback {
    final ContactsObserver owner;

    ContactsSyncCallback(ContactsObserver contactsObserver) {
        this.owner = contactsObserver;
    }

    @Override
    public void onSuccess(NetResult netResult) {
        // The flag is cleared on both outcomes so later contact changes are handled again. The
        // relationship refresh is broadcast only on success.
        ContactsObserver.syncInProgress = false;
        LocalBroadcastManager.getInstance(owner).sendBroadcast(new Intent("com.drabemex.tosscall.REQUEST_RELATIONSHIP"));
    }

    @Override
    public void onFailure(NetResult netResult) {
        ContactsObserver.syncInProgress = false;
    }
}
