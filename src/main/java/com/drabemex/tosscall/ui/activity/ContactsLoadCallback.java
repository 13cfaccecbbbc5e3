/*
 * Turns loaded contacts into list items for TossCallSettingActivity, each with type 400 and
 * already checked. It appends them to the visible list, copies that list into the full list, then
 * redraws.
 */
package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.util.ContactsCallback;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.ContactsItem;

import java.util.ArrayList;

class ContactsLoadCallback implements ContactsCallback {

    final TossCallSettingActivity activity;

    ContactsLoadCallback(TossCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactsData> contactsList) {
        // An empty list adds nothing but still triggers the refresh below.
        for (ContactsData data: contactsList) {
            ContactsItem item = new ContactsItem();
            item.contactsData = data;
            item.type = 400;
            item.isChecked = true;
            activity.visibleContacts.add(item);
        }

        // add them to the full list
        activity.allContacts.addAll(activity.visibleContacts);

        // update UI
        activity.refreshList();
    }
}
