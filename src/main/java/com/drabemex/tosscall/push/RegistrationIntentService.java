/*
 * Handles push token work on the IntentService worker thread. A TOKEN_TYPE of true fetches a new
 * token through RegistrationTokenTask, while false or an absent extra deletes the current token.
 */
package com.drabemex.tosscall.push;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.Logger;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        boolean tokenType = intent.getBooleanExtra("TOKEN_TYPE", false);
        Logger.debug("RegistrationIntentService", "onHandleIntent: " + tokenType);

        if (tokenType) { // true
            requestToken();
        } else { // false
            deleteToken();
        }
    }

    private void requestToken() {
        new RegistrationTokenTask(this).execute(null, null, null);
    }

    private void deleteToken() {
        InstanceID instanceID = InstanceID.getInstance(this);

        try {
            // Deletion runs synchronously here for the sender id resource with scope GCM; an
            // IOException is only printed, so a failed delete goes unreported.
            instanceID.deleteToken(getString(R.string.gcm_defaultSenderId), "GCM");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
