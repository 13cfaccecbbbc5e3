/*
 * Holds the title text view of a call log header row, found by tv_title in the
 * list_header_contacts layout, plus the adapter that built it.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class CallLogHeaderViewHolder extends RecyclerView.ViewHolder {
    final CallLogAdapter adapter;
    TextView titleView;

    public CallLogHeaderViewHolder(CallLogAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

}
