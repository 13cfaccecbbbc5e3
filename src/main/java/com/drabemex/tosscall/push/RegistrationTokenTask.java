/*
 * Fetches a push token in the background and, back on the main thread, asks NetBgService to
 * register it with the server as request type 10 with pushType 10. The blocking getToken call runs
 * in doInBackground, and the Intent is built and started in onPostExecute.
 */
package com.drabemex.tosscall.push;

import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.network.NetBgService;
import com.drabemex.tosscall.vo.network.request.ReqPushUpdate;

import java.io.IOException;

class RegistrationTokenTask extends AsyncTask<Void, Void, String> {
    /**
     * Serves as the Context for the token lookup, the sender id string and starting NetBgService.
     */
    final RegistrationIntentService service;

	RegistrationTokenTask(RegistrationIntentService service) {
        super();
        this.service = service;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchToken(params);
    }

    @Override
    protected void onPostExecute(String pushId) {
        sendTokenUpdate(pushId);
    }

    protected String fetchToken(Void... params) {
        InstanceID instanceID = InstanceID.getInstance(service);
        // The empty default stays when getToken throws, and then nothing is sent.
        String pushId = "";

        try {
            pushId = instanceID.getToken(
                    service.getString(R.string.gcm_defaultSenderId), "GCM", null);

            Logger.debug("RegistrationIntentService", "GCM Registration Token received");

        } catch (IOException e) {
            e.printStackTrace();
        }

        return pushId;
    }

    protected void sendTokenUpdate(String pushId) {
        super.onPostExecute(pushId);
        if (pushId.isEmpty()) {
            return;
        }

        ReqPushUpdate request = new ReqPushUpdate();
        request.pushId = pushId;
        request.pushType = "10";

        Intent tokenIntent = new Intent(service, NetBgService.class);
        tokenIntent.putExtra("NET_REQ_TYPE", 10);
        // The body is the ReqPushUpdate as JSON, which NetRequestManager places under data and
        // posts to /push/update.
        tokenIntent.putExtra("NET_BODY", new Gson().toJson(request));
        service.startService(tokenIntent);
    }
}
