/*
 * Switches the overlay to a final status screen. Buttons are disabled and the bottom button and
 * sub-message hidden. The given top background, status text and message are applied with the
 * common white status style, and both ring animations are stopped.
 */
package com.drabemex.tosscall.ui.view;

import android.graphics.Color;
import android.view.View;

import com.drabemex.tosscall.R;

class StatusDisplayTask implements Runnable {
    private final CallOverlay view;

    private final int backgroundRes;
    private final String text;
    private final String message;

    StatusDisplayTask(CallOverlay view, int backgroundRes, String text, String message) {
        this.view = view;
        this.backgroundRes = backgroundRes;
        this.text = text;
        this.message = message;
    }

    @Override
    public void run() {
        // Skips everything when the root view is null, so a late post after removal changes
        // nothing.
        if (view.rootView != null) {
            view.disableButtons();

            view.llButton.setVisibility(View.GONE);
            view.llTop.setBackgroundResource(backgroundRes);
            view.tvStatus.setText(text);
            view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_common);
            view.tvStatus.setTextColor(Color.WHITE);
            view.tvSubMsg.setVisibility(View.GONE);
            view.tvMsg.setText(message);

            view.stopCallAnimation();
            view.stopRefuseAnimation();
        }
    }
}
