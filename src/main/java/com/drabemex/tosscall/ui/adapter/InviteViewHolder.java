/*
 * Caches an invite row's title TextView and icon ImageView; InviteAdapter keeps the holder as the
 * row view's tag.
 */
package com.drabemex.tosscall.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class InviteViewHolder {
    final InviteAdapter owner;

    InviteViewHolder(InviteAdapter adapter) {
        this.owner = adapter;
    }

    public TextView titleView;
    public ImageView iconView;
}
