/*
 * Feeds the settings menu list from a list of SettingMenuItem supplied by the caller, where each
 * item is either a header (type 100) or a menu entry (type 600). The item's type is used directly
 * as the RecyclerView view type, so creating and binding a position pick the same holder class.
 * Context and list are package-visible fields, and the holders read them again when a row is
 * tapped.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.SettingMenuItem;

import java.util.List;

public class SettingMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<SettingMenuItem> items;

    public SettingMenuAdapter(Context context, List<SettingMenuItem> items) {
        // A null list is rejected here so later lookups need no null checks; an empty list is
        // allowed and shows no rows.
        if (items == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_setting_menu, parent, false);
                return new SettingHeaderViewHolder(this, view);
            }
            case 600: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting_menu, parent, false);
                return new SettingMenuViewHolder(this, view);
            }
            // Any item type other than 100 or 600 fails here with a RuntimeException.
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingMenuItem item = items.get(position);
        // Binding switches on the same type that chose the holder, so each cast matches the class
        // created for it.
        switch (item.type) {
            case 100: {
                SettingHeaderViewHolder headerHolder = (SettingHeaderViewHolder) holder;
                headerHolder.titleText.setText(item.headerTitle);
                break;
            }
            case 600: {
                SettingMenuViewHolder menuHolder = (SettingMenuViewHolder) holder;
                menuHolder.titleText.setText(item.title);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
