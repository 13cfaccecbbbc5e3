package com.drabemex.tosscall.util;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * The two ends of a boomerang call: the SK user bounces a ringing call back as a cheap outgoing
 * call, and the requester's phone sees its requested call back arrive.
 */
public class BoomerangUtils {

	/**
	 * Ends the ringing incoming call, so that the call back can be dialled when the countdown
	 * runs out. TelecomManager.endCall exists from Android 9 (API 28) on; below that the call rings on.
	 */
	public static void requestBoomerang(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return;
		}
		try {
			TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			telecomManager.endCall();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The requested call back is ringing: the request ringback stops, so only the call rings.
	 */
	public static void startBoomerang(Context context) {
		NotificationHelper.getInstance(context).stop();
	}
}
