package com.drabemex.tosscall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.ui.view.CallOverlay;

public class CallScreenService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
	    return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("TestService onStartCommand");

        // The intent is null when the system restarts a sticky service, so nothing is shown then.
        if (intent != null) {
            String type = intent.getStringExtra("TOSSCALL_TYPE");
            CallOverlay overlay = CallOverlay.getInstance(this);
            overlay.setCallType(type);

            // TYPE_10 shows the overlay for the incoming number. TYPE_11 resets it, and any other
            // type only sets the call type.
            if ("TYPE_10".equals(type)) {
                overlay.setIncomingNumber(intent.getStringExtra("INCOMING_NUMBER"));
                overlay.show();
            } else if ("TYPE_11".equals(type)) {
                overlay.reset();
            }
        }

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
        Logger.debug("TestService onDestroy");

        // Stopping the service always hides the overlay. CallBroadcastReceiver relies on this when
        // it calls stopService.
        CallOverlay.getInstance(this).hide("QUICK");

		super.onDestroy();
	}

}
