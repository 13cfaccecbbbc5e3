/*
 * Long-press handler for the delete icon: clears the dialed number, vibrates for 50 ms, refreshes
 * the country display and returns false, leaving the event unconsumed.
 */
package com.drabemex.tosscall.ui.fragment;

import android.view.View;

class DialLongClickListener implements View.OnLongClickListener {
    final DialFragment dial;

    DialLongClickListener(DialFragment dial) {
        this.dial = dial;
    }

    @Override
    public boolean onLongClick(View view) {
        dial.phoneNumberText.setText("");
        dial.vibrator.vibrate(50);

        //국가정보 업데이트
        dial.updateNationInfo();

        return false;
    }
}
