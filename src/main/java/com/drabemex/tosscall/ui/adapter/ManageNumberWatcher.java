package com.drabemex.tosscall.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabemex.tosscall.vo.ManageNumberItem;

/**
 * Writes one edited field into the row item at the position set on the last bind; each subclass
 * names the field in onTextChanged.
 */
abstract class ManageNumberWatcher implements TextWatcher {
    final ManageNumberAdapter adapter;
    private int position;

    ManageNumberWatcher(ManageNumberAdapter adapter) {
        this.adapter = adapter;
    }

    void setPosition(int position) {
        this.position = position;
    }

    ManageNumberItem item() {
        return adapter.manageNumbers.get(position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
