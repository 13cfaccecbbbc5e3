/*
 * Hides the overlay as timed out unless updateState has already recorded a response.
 */
package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.MyApplication;

class TimeoutRunnable implements Runnable {
	final CallOverlay overlay;
	
	TimeoutRunnable(CallOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public void run() {
		if (!MyApplication.callResponded) {
			overlay.hide("TIMEOUT");
		}
	}	
}
