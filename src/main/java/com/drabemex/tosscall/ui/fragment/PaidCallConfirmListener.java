/*
 * Action handler for the paid-call popup: keeps the number captured when the popup was built and
 * places it as a non-toss call on confirm; cancel and close do nothing.
 */
package com.drabemex.tosscall.ui.fragment;

import com.drabemex.tosscall.ui.dialog.PopupActionListener;

class PaidCallConfirmListener implements PopupActionListener {
    final DialFragment dial;
    final String number;

    PaidCallConfirmListener(DialFragment dial, String number) {
        this.dial = dial;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        dial.placeCall(this.number, false);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClose() {
    }
}
