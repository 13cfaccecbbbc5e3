/*
 * Binds one editable number row. The constructor looks up the label, nation number and phone
 * number EditTexts and the delete icon, then attaches the adapter-supplied watchers to the fields
 * for the holder's lifetime. It also registers the holder for delete taps, which go to the
 * adapter's listener with the current adapter position.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.drabemex.tosscall.R;

public class ManageNumberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final ManageNumberAdapter owner;

    EditText labelEdit;
    EditText nationNumberEdit;
    EditText phoneNumberEdit;
    ImageView deleteButton;


    LabelWatcher labelWatcher;
    NationNumberWatcher nationNumberWatcher;
    PhoneNumberWatcher phoneNumberWatcher;

    public ManageNumberViewHolder(ManageNumberAdapter adapter, View view, LabelWatcher labelWatcher, NationNumberWatcher nationNumberWatcher, PhoneNumberWatcher phoneNumberWatcher) {
        super(view);

        this.owner = adapter;
        this.labelWatcher = labelWatcher;
        this.nationNumberWatcher = nationNumberWatcher;
        this.phoneNumberWatcher = phoneNumberWatcher;

        labelEdit = (EditText) view.findViewById(R.id.et_label);
        nationNumberEdit = (EditText) view.findViewById(R.id.et_nation_number);
        phoneNumberEdit = (EditText) view.findViewById(R.id.et_phonenumber);
        deleteButton = (ImageView) view.findViewById(R.id.iv_delete_num);

        deleteButton.setOnClickListener(this);

        // Each watcher is attached once here; rebinding retargets it through setPosition rather
        // than adding another watcher.
        labelEdit.addTextChangedListener(labelWatcher);
        nationNumberEdit.addTextChangedListener(nationNumberWatcher);
        phoneNumberEdit.addTextChangedListener(phoneNumberWatcher);

    }

    @Override
    public void onClick(View aView) {
        // getAdapterPosition returns NO_POSITION while the holder's position is unknown, for
        // example after its item was removed and before the next layout, so the tap is ignored
        // then.
        if (RecyclerView.NO_POSITION != getAdapterPosition()) {
            switch (aView.getId()) {
                case R.id.iv_delete_num:
                    // The position is read at click time, so it reflects insertions and removals
                    // made since the row was bound.
                    owner.listener.onItemDelete(getAdapterPosition());
                    break;
            }
        }
    }
}
