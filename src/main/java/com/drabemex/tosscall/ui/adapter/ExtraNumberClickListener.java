/*
 * Handles a tap on an extra-number row by looking up the stored contact for the item's target
 * number. When a contact exists, it asks AppUtils.requestTosscall to place a call, with the target
 * type and origination number chosen by the row's position. The popup is dismissed through the
 * adapter's listener whether or not a call was requested.
 */
package com.drabemex.tosscall.ui.adapter;

import android.view.View;

import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;

class ExtraNumberClickListener implements View.OnClickListener {
    /**
     * The position is captured at bind time and indexes the adapter's list when the click arrives.
     */
    final ExtraNumberAdapter adapter;
    final int position;

    ExtraNumberClickListener(ExtraNumberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View aView) {

        // A null result means no contact is stored for the target number, so no call request is
        // made.
        SkContacts contact = DbQueries.selectContactByPhoneNumber(adapter.getExtraNumber(position).targetNumber);
        if (null != contact) {

            String target_type;
            String origination;

            // Row 0 uses the stored phone number unchanged with TYPE_1. Every other row builds an
            // international number with TYPE_4: for example, decoded nation 82 and phone
            // 1012345678 become +821012345678, which is then encoded again before use.
            if (position == 0) {
                origination = adapter.getExtraNumber(position).phoneNumber;
                target_type = "TYPE_1";
            } else {
                origination = PhoneNumberFormatter.encode("+" + PhoneNumberFormatter.decode(adapter.getExtraNumber(position).nationNumber) + PhoneNumberFormatter.decode(adapter.getExtraNumber(position).phoneNumber));
                target_type = "TYPE_4";
            }

            AppUtils.requestTosscall(adapter.context, target_type, adapter.getExtraNumber(position).targetNumber, origination, contact.getState());
        }

        // Runs on every click, including when no contact was found.
        adapter.dismissListener.dismiss();
    }
}
