/*
 * Holds the title text view of a country list header row, found by tv_title in
 * list_header_contacts, and the adapter that built it.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class NationHeaderViewHolder extends RecyclerView.ViewHolder {
    final NationAdapter adapter;
    TextView titleView;

    public NationHeaderViewHolder(NationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
