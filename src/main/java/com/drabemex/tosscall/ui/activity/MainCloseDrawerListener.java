/*
 * Click handler that closes MainActivity's right-side drawer, the counterpart of
 * MainOpenDrawerListener. It does nothing while drawerLayout is null.
 */
package com.drabemex.tosscall.ui.activity;

import android.view.Gravity;
import android.view.View;

class MainCloseDrawerListener implements View.OnClickListener {

    final MainActivity activity;

    MainCloseDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout != null) {
            activity.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }
}
