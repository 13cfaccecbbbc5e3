/*
 * Callbacks for PopupDialog's OK, cancel and close buttons, each called just before the dialog
 * dismisses.
 */
package com.drabemex.tosscall.ui.dialog;

public interface PopupActionListener {
    void onConfirm();
    void onCancel();
    void onClose();
}
