/*
 * Click handler that opens MainActivity's right-side drawer, the counterpart of
 * MainCloseDrawerListener. It is skipped while drawerLayout is null.
 */
package com.drabemex.tosscall.ui.activity;

import android.view.Gravity;
import android.view.View;

class MainOpenDrawerListener implements View.OnClickListener {

    final MainActivity activity;

    MainOpenDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout != null) {
            activity.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
}
