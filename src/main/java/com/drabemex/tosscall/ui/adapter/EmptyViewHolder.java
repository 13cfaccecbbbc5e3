/*
 * Holds the text view that ContactsAdapter uses for its empty-list row; it keeps the adapter
 * reference but sets no click handling.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    final ContactsAdapter adapter;

    TextView emptyText;

    public EmptyViewHolder(ContactsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        emptyText = (TextView) itemView.findViewById(R.id.tv_empty);
    }
}
