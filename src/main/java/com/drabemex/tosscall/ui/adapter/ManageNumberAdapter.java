/*
 * Drives a RecyclerView of editable number entries, each with label, nation number and phone
 * number fields plus a delete button. onCreateViewHolder builds a ManageNumberViewHolder with
 * three fresh text watchers, which the holder attaches once. onBindViewHolder only retargets those
 * watchers to the new position and fills the fields from the item, decoding both numbers. Only
 * view type 700 is handled, and it is read from each item's own type field, so every item must
 * carry 700. Delete taps reach the ManageNumberListener held here.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.ManageNumberItem;

import java.util.List;

public class ManageNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself, and the positions given to the watchers and to the delete
     * listener are indexes into it.
     */
    List<ManageNumberItem> manageNumbers;

    ManageNumberListener listener;

    public ManageNumberAdapter(Context context, List<ManageNumberItem> manageNumbers, ManageNumberListener listener) {
        // A null list is rejected up front because getItemCount and binding read it without
        // checks.
        if (null == manageNumbers) {
            throw new IllegalArgumentException("modelData must not be null");
        }

        this.context = context;
        this.manageNumbers = manageNumbers;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup aVGroup, int aViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (aViewType) {
            // The watchers receive this adapter at creation and get their position later, in
            // onBindViewHolder.
            case 700: {
                view = LayoutInflater.from(aVGroup.getContext()).inflate(R.layout.list_item_manage_number, aVGroup, false);
                LabelWatcher labelWatcher = new LabelWatcher(this);
                NationNumberWatcher nationNumberWatcher = new NationNumberWatcher(this);
                PhoneNumberWatcher phoneNumberWatcher = new PhoneNumberWatcher(this);

                viewHolder = new ManageNumberViewHolder(this, view, labelWatcher, nationNumberWatcher, phoneNumberWatcher);
                break;
            }
            // Any other view type, meaning an item whose type is not 700, fails as soon as a
            // holder is created for it.
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + aViewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ManageNumberItem modelItem = manageNumbers.get(position);

        // An item of another type is left unbound here, but holder creation has already thrown for
        // it.
        switch (modelItem.type) {
            case 700: {
                ManageNumberViewHolder manageNumberViewHolder = (ManageNumberViewHolder) holder;

                // The positions are set before the setText calls below because setText notifies
                // the attached TextWatchers. Updating first makes those notifications refer to
                // this row rather than to the row the recycled holder showed before.
                manageNumberViewHolder.labelWatcher.setPosition(position);
                manageNumberViewHolder.nationNumberWatcher.setPosition(position);
                manageNumberViewHolder.phoneNumberWatcher.setPosition(position);

                manageNumberViewHolder.labelEdit.setText(modelItem.label);
                manageNumberViewHolder.nationNumberEdit.setText(PhoneNumberFormatter.decode(modelItem.nationNumber));
                manageNumberViewHolder.phoneNumberEdit.setText(PhoneNumberFormatter.decode(modelItem.phoneNumber));

                break;

            }
        }
    }

    @Override
    public int getItemCount() {
        return manageNumbers.size();
    }

    /**
     * Returns the item's type field unchanged, so it must match a case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int aPosition) {
        return manageNumbers.get(aPosition).type;
    }
}
