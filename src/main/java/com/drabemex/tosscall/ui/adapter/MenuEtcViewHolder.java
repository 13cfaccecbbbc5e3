/*
 * Binds a settings menu row's divider and title and handles taps on the whole row. A tap looks up
 * the item at the holder's current adapter position and calls the adapter's listener for sub-menu
 * code 1001 only.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.MenuEtcItem;

public class MenuEtcViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MenuEtcAdapter adapter;
    View divider;
    TextView titleView;

    public MenuEtcViewHolder(MenuEtcAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);

        divider = itemView.findViewById(R.id.v_hor_line);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION comes up while the holder has no current position, for example during
        // removal, and the tap is then ignored.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            MenuEtcItem menuEtcItem = adapter.items.get(getAdapterPosition());

            switch (menuEtcItem.subMenuCode) {
                case 1001:
                    adapter.listener.onMenuClick();
                    break;

                default:
                    break;
            }
        }
    }
}
