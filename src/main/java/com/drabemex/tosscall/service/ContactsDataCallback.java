package com.drabemex.tosscall.service;

import com.drabemex.tosscall.util.ContactsCallback;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.network.DataAcceptList;

import java.util.ArrayList;

class ContactsDataCallback implements ContactsCallback {
    final ContactsChangeObserver owner;

    ContactsDataCallback(ContactsChangeObserver contactsChangeObserver) {
        this.owner = contactsChangeObserver;
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactsData> items) {
        // Each loaded number becomes one entry, duplicates included. An empty list still uploads
        // an empty list.
        for (ContactsData item : items) {
            DataAcceptList data = new DataAcceptList();
            data.mdn = item.phoneNumber;

            SkContacts user = DbQueries.selectContactByPhoneNumber(item.phoneNumber);
            if (user != null) {
                // "Y" only when the stored contact's state is "1". An unknown number or any other
                // state gives "N".
                data.acceptYN = "1".equals(user.getState()) ? "Y" : "N";
            } else {
                data.acceptYN = "N";
            }

            owner.owner.acceptList.add(data);
        }

        owner.owner.uploadAcceptList();
    }

}
