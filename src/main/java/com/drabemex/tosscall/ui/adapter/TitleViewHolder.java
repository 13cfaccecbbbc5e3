/*
 * Holds the title text view for a title row in ContactsAdapter; it keeps the adapter reference but
 * registers no click handling.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    final ContactsAdapter adapter;

    TextView titleText;

    public TitleViewHolder(ContactsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
