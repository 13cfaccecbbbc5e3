/*
 * Holds the views of one country row and reports taps on it. The constructor finds each view once
 * by id and sets the holder as the row's click listener. NationAdapter fills the views when
 * binding, and a tap passes the country id of the item at the current adapter position to the
 * adapter's NationSelectListener.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.NationItem;

public class NationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final NationAdapter adapter;
    View nationLayout;
    View divider;
    TextView nationNumView;
    TextView korNameView;
    TextView engNameView;
    TextView wirelineFareView;
    TextView wirelessFareView;
    ImageView flagView;

    public NationViewHolder(NationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);

        nationLayout = itemView.findViewById(R.id.rl_nation);
        divider = itemView.findViewById(R.id.v_hor_line);

        nationNumView = (TextView) itemView.findViewById(R.id.tv_nation_num);
        korNameView = (TextView) itemView.findViewById(R.id.tv_kor_name);
        engNameView = (TextView) itemView.findViewById(R.id.tv_eng_name);
        wirelineFareView = (TextView) itemView.findViewById(R.id.tv_wireline_fare);
        wirelessFareView = (TextView) itemView.findViewById(R.id.tv_wireless_fare);
        flagView = (ImageView) itemView.findViewById(R.id.iv_flag);
    }

    @Override
    public void onClick(View v) {
        // A holder without a current position, such as one being removed, ignores the tap instead
        // of reading an item by a stale index.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            NationItem nationItem = adapter.items.get(getAdapterPosition());
            adapter.listener.onNationSelected(nationItem.nationInfo.getCountryId());
        }
    }
}
