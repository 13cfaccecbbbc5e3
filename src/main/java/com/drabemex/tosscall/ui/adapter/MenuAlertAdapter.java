/*
 * Shows a RecyclerView list of alert messages, with one MenuAlertViewHolder per row. Only view
 * type 601 is supported, and it is taken from each item's type field, so every item must carry 601
 * or holder creation throws. Binding sets the message text and styles each row by its position.
 * The last row gets the bottom background and a visible divider; every other row gets the top
 * background with the divider hidden.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.MenuAlertItem;

import java.util.List;

/**
 * 메뉴 설정의 알림 RecyclerView 아답터
 */
public class MenuAlertAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    List<MenuAlertItem> menuAlerts;

    /**
     * A null list is rejected because counting and binding read it without checks.
     */
    public MenuAlertAdapter(Context context, List<MenuAlertItem> modelData) {
        if (null == modelData) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        this.context = context;
        this.menuAlerts = modelData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup aVGroup, int aViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (aViewType) {
            case 601: {
                view = LayoutInflater.from(aVGroup.getContext()).inflate(R.layout.list_item_setting_menu_alert, aVGroup, false);
                viewHolder = new MenuAlertViewHolder(this, view);
                break;
            }
            // Reached for any item whose type is not 601.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + aViewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuAlertItem modelItem = menuAlerts.get(position);
        switch (modelItem.type) {
            case 601: {
                MenuAlertViewHolder menuAlertViewHolder = (MenuAlertViewHolder) holder;

                // The divider is hidden first because holders are recycled, and a holder that last
                // showed the final row would otherwise keep its divider.
                menuAlertViewHolder.divider.setVisibility(View.GONE);
                // For example, with three items, positions 0 and 1 get the top background and no
                // divider, while position 2 gets the bottom background and the divider; a single
                // item is itself the last row.
                if (position == menuAlerts.size() - 1) {
                    menuAlertViewHolder.divider.setVisibility(View.VISIBLE);

                    menuAlertViewHolder.alertView.setBackgroundResource(R.drawable.list_bg_btm_square_default);
                } else {
                    menuAlertViewHolder.alertView.setBackgroundResource(R.drawable.list_bg_top_square_default);
                }

                menuAlertViewHolder.messageView.setText(modelItem.message);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return menuAlerts.size();
    }

    @Override
    public int getItemViewType(int aPosition) {
        // The item's own type field is the view type, so it must match a case in
        // onCreateViewHolder.
        return menuAlerts.get(aPosition).type;
    }
}
