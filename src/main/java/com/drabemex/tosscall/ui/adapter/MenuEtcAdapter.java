/*
 * Shows a settings menu list in which every item must have type 603; each row shows the item's
 * title, and only the last row shows its divider. The adapter keeps the item list and a
 * MenuEtcClickListener, which its view holders read when a row is tapped.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.MenuEtcItem;

import java.util.List;

public class MenuEtcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<MenuEtcItem> items;
    MenuEtcClickListener listener;

    public MenuEtcAdapter(Context context, List<MenuEtcItem> modelData, MenuEtcClickListener listener) {
        // A null list is rejected; the list and the listener are stored as given.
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

        // Type 603 is the only one handled; any other item type throws here.
        if (viewType == 603) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_menu_etc, parent, false);
            viewHolder = new MenuEtcViewHolder(this, view);

        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuEtcItem item = items.get(position);

        switch (item.type) {
            case 603:       // 기타
                MenuEtcViewHolder menuEtcViewHolder = (MenuEtcViewHolder) holder;
                // Hidden first because holders are recycled; with four items only position 3 shows
                // the divider.
                menuEtcViewHolder.divider.setVisibility(View.GONE);
                if (position == (items.size() - 1)) {
                    menuEtcViewHolder.divider.setVisibility(View.VISIBLE);
                }

                menuEtcViewHolder.titleView.setText(item.title);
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
        // The value returned here is what onCreateViewHolder checks, so it must be 603.
        return items.get(position).type;
    }
}
