/*
 * Handles a tap on a toss-setting check box. It flips the checked state of the tapped contact and
 * of every other row with the same phone number, rebinds each of those rows, then notifies the
 * adapter's change listener.
 */
package com.drabemex.tosscall.ui.adapter;

import android.view.View;

import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.ContactsItem;

class ContactsCheckClickListener implements View.OnClickListener {
    final ContactsViewHolder holder;
    final TossSettingAdapter adapter;

    ContactsCheckClickListener(ContactsViewHolder holder, TossSettingAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ContactsItem item = holder.adapter.items.get(holder.getAdapterPosition());

        // The message uses the state before the flip, so an unchecked box yields "Y" and a checked
        // one yields "N".
        AppUtils.showApprovalMessage(holder.adapter.context, item.isChecked ? "N" : "Y");
        for (int j = 0; j < holder.adapter.items.size(); j++) {
            if (item.contactsData.phoneNumber.equals(holder.adapter.items.get(j).contactsData.phoneNumber)) {
                holder.adapter.items.get(j).isChecked = !holder.adapter.items.get(j).isChecked;
                holder.adapter.notifyItemChanged(j);
            }
        }

        holder.adapter.listener.onContactsChanged();
    }
}
