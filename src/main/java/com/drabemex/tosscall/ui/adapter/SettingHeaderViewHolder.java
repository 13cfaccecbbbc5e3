/*
 * Holds the title view of a section header row in the settings menu; SettingMenuAdapter creates it
 * for view type 100 and sets its text from headerTitle.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class SettingHeaderViewHolder extends RecyclerView.ViewHolder {
    final SettingMenuAdapter adapter;

    TextView titleText;

    public SettingHeaderViewHolder(SettingMenuAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        titleText = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
