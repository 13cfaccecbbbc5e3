/*
 * Opens MenuAlertActivity on each click, using an explicit intent started from the title bar's
 * context.
 */
package com.drabemex.tosscall.ui.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.drabemex.tosscall.ui.activity.MenuAlertActivity;

class TitleBarMenuListener implements OnClickListener {
	final TitleBar titleBar;
	
	TitleBarMenuListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}
	
	@Override
	public void onClick(View v) {
		titleBar.context.startActivity(new Intent(titleBar.context, MenuAlertActivity.class));
	}
}
