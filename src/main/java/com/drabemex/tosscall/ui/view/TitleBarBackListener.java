/*
 * Closes the screen on click by finishing the title bar's context, which must therefore be an
 * Activity.
 */
package com.drabemex.tosscall.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class TitleBarBackListener implements OnClickListener {
	final TitleBar titleBar;
	
	TitleBarBackListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}
	
	@Override
	public void onClick(View v) {
		((Activity) titleBar.context).finish();
	}
}
