/*
 * Lets the user drag the overlay window up and down. On touch-down it records the window's y and
 * the finger's raw y, then moves the window by the finger's vertical travel.
 */
package com.drabemex.tosscall.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DragTouchListener implements OnTouchListener {
	final CallOverlay overlay;
	
	private int startWindowY;
	
	private float startRawY;
	
	DragTouchListener(CallOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startWindowY = overlay.layoutParams.y;
				startRawY = event.getRawY();
				return true;
			case MotionEvent.ACTION_UP:
				return true;
			case MotionEvent.ACTION_MOVE:
				// For example, a start y of 200 with the finger moving from 500 to 560 gives y
				// 260.
				overlay.layoutParams.y = startWindowY + (int) (event.getRawY() - startRawY);
				if (overlay.rootView != null) 
					overlay.windowManager.updateViewLayout(overlay.rootView, overlay.layoutParams);
				return true;
			default:
			
		}
		return false;
	}
	
}
