/*
 * Stand-in for Google Cloud Messaging's GcmListenerService (com.google.android.gms:play-services-gcm),
 * which cannot be had from a public registry.
 *
 * Delivery format: a push is an Intent started on the app's listener service (explicit component;
 * action com.google.android.c2dm.intent.RECEIVE, as the manifest names it, or none) whose extras are
 * the message data, plus "from" (the sender id). onStartCommand hands it to
 * onMessageReceived(from, data) on the main thread, with "from" taken out of data.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
