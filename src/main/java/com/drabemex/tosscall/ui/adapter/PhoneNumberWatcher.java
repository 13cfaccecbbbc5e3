package com.drabemex.tosscall.ui.adapter;

import com.drabemex.tosscall.util.PhoneNumberFormatter;

/**
 * Writes the edited phone number into the row item. The item keeps the number encoded, as it is
 * stored, since the adapter decodes it on every bind.
 */
class PhoneNumberWatcher extends ManageNumberWatcher {

    PhoneNumberWatcher(ManageNumberAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        item().phoneNumber = PhoneNumberFormatter.encode(s.toString());
    }
}
