package com.drabemex.tosscall.ui.activity;

import android.view.View;

/**
 * Adds an empty number row on any click of the view it is attached to.
 */
class MenuManageClickListener implements View.OnClickListener {
    final MenuManageNumberActivity activity;

    MenuManageClickListener(MenuManageNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addNumber();
    }
}
