/*
 * Holds the title view of a header row in the toss settings list; TossSettingAdapter creates it
 * for view type 100 and fills it from headerTitle.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class ContactsHeaderViewHolder extends RecyclerView.ViewHolder {
    final TossSettingAdapter adapter;

    TextView titleText;

    public ContactsHeaderViewHolder(TossSettingAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        titleText = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
