package com.drabemex.tosscall.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the edited label into the row item at the position set on the last bind.
 */
class LabelWatcher implements TextWatcher {
    final ManageNumberAdapter adapter;
    private int position;

    LabelWatcher(ManageNumberAdapter adapter) {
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
        adapter.manageNumbers.get(position).label = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
