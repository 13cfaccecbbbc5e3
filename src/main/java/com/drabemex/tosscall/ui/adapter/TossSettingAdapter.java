/*
 * Feeds the toss settings list with ContactsItem rows, each either a header (type 100) or a
 * contact with a check box (type 400), using the item type as the view type. Binding copies the
 * name, decoded number, flag and isChecked into the holder. The check box listener changes
 * isChecked and then calls the ContactsChangeListener passed in. Holders read the shared items
 * list when a row is tapped.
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
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.ContactsItem;

import java.util.List;

public class TossSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ContactsChangeListener listener;
    List<ContactsItem> items;

    public TossSettingAdapter(Context context, List<ContactsItem> items, ContactsChangeListener listener) {
        // A null list is refused; an empty one yields zero rows.
        if (items == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_contacts, parent, false);
                return new ContactsHeaderViewHolder(this, view);
            }
            case 400: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_toss_setting, parent, false);
                return new ContactsViewHolder(this, view);
            }
            default:
                // Item types other than 100 and 400 fail here.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactsItem item = items.get(position);
        switch (item.type) {
            case 100: {
                ContactsHeaderViewHolder headerHolder = (ContactsHeaderViewHolder) holder;
                headerHolder.titleText.setText(item.headerTitle);
                break;
            }
            case 400: {
                ContactsViewHolder contactHolder = (ContactsViewHolder) holder;
                // Holders are recycled, so the separator is hidden for every row before the
                // last-row case shows it again.
                contactHolder.separator.setVisibility(View.GONE);

                // Only the final position gets the visible separator and the bottom background.
                // For example, with 5 items, position 4 gets list_bg_btm_square and each earlier
                // contact row gets list_bg_top_square.
                if (position == getItemCount() - 1) {
                    contactHolder.separator.setVisibility(View.VISIBLE);
                    contactHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_btm_square);
                } else {
                    contactHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_top_square);
                }

                contactHolder.nameText.setText(item.contactsData.name);
                // The number shown is the decoded formattedNumber, while phoneNumber is the key
                // used when matching rows to toggle.
                contactHolder.phoneText.setText(PhoneNumberFormatter.decode(item.contactsData.formattedNumber));

                Drawable drawable = AppUtils.loadFlagDrawable(context, item.contactsData.countryCode);
                // The flag is hidden first and shown only when loadFlagDrawable returns an image
                // for the country code, so a recycled row never shows a stale flag.
                contactHolder.flagIcon.setVisibility(View.GONE);

                if (drawable != null) {
                    contactHolder.flagIcon.setImageDrawable(drawable);
                    contactHolder.flagIcon.setVisibility(View.VISIBLE);
                }

                // The box has only a click listener, set in ContactsViewHolder, so setting it here
                // does not run the toggle logic.
                contactHolder.tossCheckBox.setChecked(item.isChecked);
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
