/*
 * Caches a row's label and phone number TextViews; ExtraNumberAdapter stores the holder as the row
 * view's tag.
 */
package com.drabemex.tosscall.ui.adapter;

import android.widget.TextView;

class ExtraNumberViewHolder {
    final ExtraNumberAdapter owner;

    ExtraNumberViewHolder(ExtraNumberAdapter adapter) {
        this.owner = adapter;
    }

    public TextView labelView;
    public TextView phoneNumberView;
}
