/*
 * Stand-in for Google Cloud Messaging's InstanceIDListenerService (com.google.android.gms:play-services-iid),
 * which cannot be had from a public registry. Starting the service (the manifest names the action
 * com.google.android.gms.iid.InstanceID) tells it the tokens were refreshed: onTokenRefresh() runs.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
