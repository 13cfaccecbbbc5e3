package com.drabemex.tosscall.ui.adapter;

/**
 * Writes the edited label into the row item.
 */
class LabelWatcher extends ManageNumberWatcher {

    LabelWatcher(ManageNumberAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        item().label = s.toString();
    }
}
