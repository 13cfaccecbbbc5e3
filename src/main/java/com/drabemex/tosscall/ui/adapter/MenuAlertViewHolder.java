/*
 * Holds one alert row's divider, background container and message TextView, and listens for taps
 * on the whole row. A tap resolves the current adapter position and reads the matching item from
 * the adapter's list.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.MenuAlertItem;

public class MenuAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MenuAlertAdapter owner;

    View divider;
    View alertView;
    TextView messageView;

    public MenuAlertViewHolder(MenuAlertAdapter adapter, View view) {
        super(view);

        this.owner = adapter;

        view.setOnClickListener(this);

        divider = view.findViewById(R.id.v_hor_line);
        alertView = view.findViewById(R.id.rl_alert);
        messageView = (TextView) view.findViewById(R.id.tv_message);
    }

    @Override
    public void onClick(View aView) {
        // Taps are ignored while the adapter position is NO_POSITION, for example between an
        // item's removal and the next layout.
        if (RecyclerView.NO_POSITION != getAdapterPosition()) {
            MenuAlertItem modelItem = owner.menuAlerts.get(getAdapterPosition());
        }
    }
}
