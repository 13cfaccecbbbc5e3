/*
 * Applies the server's answer to an accept toggle for one contact. On success, every list row
 * whose phone number matches gets state "1" for acceptYN "Y", or "9" otherwise. Its icon and
 * stored state are updated and the row is rebound, and one approval message is shown after the
 * loop. A failure shows a network error and leaves the rows unchanged.
 */
package com.drabemex.tosscall.ui.adapter;

import android.widget.ImageView;

import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.network.NetCallback;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.ContactsItem;
import com.drabemex.tosscall.vo.network.response.NetResult;

class TossStateCallback implements NetCallback {
    final ContactsAdapter adapter;
    final ContactsItem contact;
    final String acceptYN;
    final ImageView iconView;

    TossStateCallback(ContactsAdapter adapter, ContactsItem contact, String acceptYN, ImageView iconView) {
        this.adapter = adapter;
        this.contact = contact;
        this.acceptYN = acceptYN;
        this.iconView = iconView;
    }

    @Override
    public void onSuccess(NetResult result) {
        for (int j = 0; j < adapter.items.size(); j++) {
            // Rows without contactsData are skipped so the number comparison never reads a null.
            if (adapter.items.get(j).contactsData == null) {
                continue;
            }

            if (contact.contactsData.phoneNumber.equals(adapter.items.get(j).contactsData.phoneNumber)) {
                ContactsItem contactItem = adapter.items.get(j);

                if ("Y".equals(acceptYN)) {
                    contactItem.contactsData.state = "1";
                } else {
                    contactItem.contactsData.state = "9";
                }

                // The iconView given at construction is updated for each match, and then the row
                // is rebound.
                adapter.updateStateIcon(iconView, contactItem);
                // The database receives acceptYN itself, while the in-memory state holds the
                // mapped "1" or "9".
                DbQueries.updateContactsState(contactItem.contactsData.phoneNumber, acceptYN);

                adapter.notifyItemChanged(j);
            }
        }

        AppUtils.showApprovalMessage(adapter.context, acceptYN);
    }

    @Override
    public void onFailure(NetResult result) {
        AppUtils.showNetworkError(adapter.context, result);
    }
}
