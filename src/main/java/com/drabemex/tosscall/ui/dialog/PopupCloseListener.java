/*
 * Close-button handler for PopupDialog: calls the dialog's onClose callback when one is set, then
 * dismisses the dialog.
 */
package com.drabemex.tosscall.ui.dialog;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
    final PopupDialog dialog;

    PopupCloseListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) dialog.callback.onClose();
        dialog.dismiss();
    }
}
