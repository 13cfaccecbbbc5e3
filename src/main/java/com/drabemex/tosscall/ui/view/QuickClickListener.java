/*
 * Any tap closes the overlay with the QUICK reason, as the bottom button does outside the sending
 * states.
 */
package com.drabemex.tosscall.ui.view;

import android.view.View;

class QuickClickListener implements View.OnClickListener {
    private final CallOverlay view;

    QuickClickListener(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hide("QUICK");
    }
}
