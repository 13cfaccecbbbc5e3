package com.drabemex.tosscall.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabemex.tosscall.util.PhoneNumberFormatter;

/**
 * Writes the edited phone number into the row item at the position set on the last bind. The item
 * keeps the number encoded, as it is stored, since the adapter decodes it on every bind.
 */
class PhoneNumberWatcher implements TextWatcher {
    final ManageNumberAdapter adapter;
    private int position;

    PhoneNumberWatcher(ManageNumberAdapter adapter) {
        this.adapter = adapter;
    }

    void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.manageNumbers.get(position).phoneNumber = PhoneNumberFormatter.encode(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
