/*
 * Enables the leave screen's complete button only while the tied checkbox is checked, and disables
 * it again when it is unchecked.
 */
package com.drabemex.tosscall.ui.activity;

import android.widget.CompoundButton;

class LeaveCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final LeaveActivity activity;

    LeaveCheckedListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.completeButton.setEnabled(isChecked);
    }
}
