/*
 * Callbacks from PhoneInputDialog: onConfirm after an accepted number is saved, onCancel on
 * cancel.
 */
package com.drabemex.tosscall.ui.dialog;

public interface PhoneInputListener {
    void onConfirm();
    void onCancel();
}
