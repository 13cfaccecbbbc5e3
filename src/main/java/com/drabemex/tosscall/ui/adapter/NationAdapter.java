/*
 * Lists countries in a RecyclerView as header and country rows, picked by each NationItem's type
 * through getItemViewType and onCreateViewHolder. A country row shows the nation number, English
 * and Korean names, the wireline and wireless fares, a flag, and a background that closes at the
 * end of its group. Taps are handled by NationViewHolder, which reads this adapter's items and
 * listener.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.NationItem;

import java.util.List;

public class NationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    List<NationItem> items;

    NationSelectListener listener;

    public NationAdapter(Context context, List<NationItem> modelData, NationSelectListener listener) {
        // A null list is rejected; the list is kept by reference, and the listener is what
        // NationViewHolder calls on a tap.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        this.context = context;
        this.items = modelData;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == 100) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_contacts, parent, false);
            viewHolder = new NationHeaderViewHolder(this, view);

        } else if (viewType == 500) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nation_select, parent, false);
            viewHolder = new NationViewHolder(this, view);

        } else {
            // Only types 100 and 500 are handled, so every item must carry one of them.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NationItem item = items.get(position);

        switch (item.type) {
            case 100:       // Header
                NationHeaderViewHolder headerViewHolder = (NationHeaderViewHolder) holder;
                headerViewHolder.titleView.setText(item.headerTitle);
                break;

            case 500:       // Data

                NationViewHolder nationViewHolder = (NationViewHolder) holder;
                int wirelineFare = item.nationInfo.getWirelineFare();
                int wirelessFare = item.nationInfo.getWirelessFare();

                // The divider is hidden first because holders are recycled. In a group of three,
                // childPos 0 and 1 get the top square background and 2 gets the bottom square one
                // with the divider; a group of one gets the bottom style at once.
                nationViewHolder.divider.setVisibility(View.GONE);
                if (item.childPos == (item.childCount - 1)) {
                    nationViewHolder.divider.setVisibility(View.VISIBLE);
                    nationViewHolder.nationLayout.setBackgroundResource(R.drawable.list_bg_btm_square);

                } else {
                    nationViewHolder.nationLayout.setBackgroundResource(R.drawable.list_bg_top_square);
                }

                nationViewHolder.nationNumView.setText(item.nationInfo.getNationNum());
                nationViewHolder.engNameView.setText(item.nationInfo.getNameEng());
                nationViewHolder.korNameView.setText(item.nationInfo.getNameKor());

                // A fare of 0 shows the free text; any other value, such as 120, is passed into
                // nation_sel_fare_unit.
                if (wirelineFare == 0) {
                    nationViewHolder.wirelineFareView.setText(context.getString(R.string.nation_sel_fare_free));
                } else {
                    nationViewHolder.wirelineFareView.setText(context.getString(R.string.nation_sel_fare_unit, wirelineFare));
                }

                if (wirelessFare == 0) {
                    nationViewHolder.wirelessFareView.setText(context.getString(R.string.nation_sel_fare_free));
                } else {
                    nationViewHolder.wirelessFareView.setText(context.getString(R.string.nation_sel_fare_unit, wirelessFare));
                }

                // 나라별 국기 아이콘 설정
                Drawable flagIcon = AppUtils.loadFlagDrawable(context, item.nationInfo.getCountryCode());
                // The image is cleared when no flag is found, so a recycled holder does not keep
                // another country's flag.
                if (flagIcon != null) {
                    nationViewHolder.flagView.setImageDrawable(flagIcon);

                } else {
                    nationViewHolder.flagView.setImageDrawable(null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }
}
