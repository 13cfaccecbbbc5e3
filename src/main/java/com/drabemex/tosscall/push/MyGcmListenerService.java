/*
 * Receives a push message and logs each bundle entry. It parses the header and data strings with
 * Gson into HeaderPush and DataPush and hands both to PushHandler.handlePush.
 */
package com.drabemex.tosscall.push;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PushHandler;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

public class MyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {

        for (String key : data.keySet()) {
            Logger.debug(key + "-->" + data.get(key));
        }

        Gson gson = new Gson();
        // A missing key gives a null string, for which Gson returns null, so handlePush may
        // receive nulls.
        HeaderPush headerPush = gson.fromJson(data.getString("header"), HeaderPush.class);
        DataPush dataPush = gson.fromJson(data.getString("data"), DataPush.class);

        PushHandler.handlePush(this, headerPush, dataPush);
    }
}
