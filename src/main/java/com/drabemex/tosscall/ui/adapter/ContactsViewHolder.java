/*
 * Holds the views of one contact row in the toss settings list, which TossSettingAdapter creates
 * and binds for view type 400; the check box is the row's only clickable view.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class ContactsViewHolder extends RecyclerView.ViewHolder {
    final TossSettingAdapter adapter;

    View contactLayout;
    View separator;
    TextView nameText;
    TextView phoneText;
    ImageView flagIcon;
    CheckBox tossCheckBox;

    public ContactsViewHolder(TossSettingAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        contactLayout = itemView.findViewById(R.id.rl_toss_setting);
        separator = itemView.findViewById(R.id.v_hor_line);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        phoneText = (TextView) itemView.findViewById(R.id.tv_phone_number);
        tossCheckBox = (CheckBox) itemView.findViewById(R.id.cb_toss);
        // The listener receives this holder, so at tap time it can look up the row's current
        // position and flip every row that shares the same number.
        tossCheckBox.setOnClickListener(new ContactsCheckClickListener(this, adapter));
        flagIcon = (ImageView) itemView.findViewById(R.id.iv_flag);
    }
}
