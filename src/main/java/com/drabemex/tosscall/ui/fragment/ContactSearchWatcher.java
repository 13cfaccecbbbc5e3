/*
 * Filters the fragment's contact rows as the search text changes and writes the result into the
 * shared visibleItems list that the adapter displays. On each change visibleItems is emptied and
 * rebuilt from allItems. With a query it gets two sections, each headed by a header row and filled
 * with the matching rows or an empty-state row. With no query it gets allItems back unchanged.
 * notifyAdapter then redraws the list.
 */
package com.drabemex.tosscall.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.StringUtils;
import com.drabemex.tosscall.vo.ContactsItem;

import java.util.ArrayList;
import java.util.List;

class ContactSearchWatcher implements TextWatcher {
    final ContactsFragment fragment;

    ContactSearchWatcher(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String searchString = s.toString();
            // Cleared in place rather than replaced, because the adapter holds this same list
            // object.
            fragment.visibleItems.clear();

            if (AppUtils.isNotEmpty(searchString)) {
                ContactsItem item;

                List<ContactsItem> tossFiltered = new ArrayList<>();
                List<ContactsItem> defaultFiltered = new ArrayList<>();

                for (int i = 0; i < fragment.allItems.size(); i++) {
                    item = fragment.allItems.get(i);

                    // Only contact rows are matched; header (type 100) and empty-state (type 603)
                    // rows in allItems are skipped, since the sections are rebuilt below.
                    if (201 == item.type || 202 == item.type) {
                        // A row matches when the string that StringUtils.extractInitials derives
                        // from its name and the query contains the whole query, so an empty
                        // derived string never matches a non-empty query.
                        String korean = StringUtils.extractInitials(item.contactsData.name, searchString);
                        if (korean.contains(searchString)) {
                            if (item.type == 201) {
                                tossFiltered.add(item);
                            } else if (item.type == 202) {
                                defaultFiltered.add(item);
                            }
                        }
                    }
                }

                fragment.addHeader(fragment.visibleItems, fragment.headerTitleToss);
                if (tossFiltered.size() > 0) {
                    // addItems renumbers childPos and childCount on the matched row objects
                    // themselves, which are shared with allItems; two matches become 0 and 1 of 2.
                    fragment.addItems(fragment.visibleItems, tossFiltered);
                } else {
                    fragment.addEmptyItem(fragment.visibleItems, fragment.getString(R.string.contacts_toss_empty));
                }
                fragment.addHeader(fragment.visibleItems, fragment.headerTitleDefault);
                if (defaultFiltered.size() > 0) {
                    fragment.addItems(fragment.visibleItems, defaultFiltered);
                } else {
                    fragment.addEmptyItem(fragment.visibleItems, fragment.getString(R.string.contacts_default_empty));
                }
            } else {
                // An empty query shows every row again, unfiltered, each numbered again within its
                // section, since a filter renumbers the shared rows.
                List<ContactsItem> tossRows = new ArrayList<>();
                List<ContactsItem> defaultRows = new ArrayList<>();
                for (ContactsItem row : fragment.allItems) {
                    if (row.type == 201) {
                        tossRows.add(row);
                    } else if (row.type == 202) {
                        defaultRows.add(row);
                    }
                }
                fragment.addItems(new ArrayList<ContactsItem>(), tossRows);
                fragment.addItems(new ArrayList<ContactsItem>(), defaultRows);
                fragment.visibleItems.addAll(fragment.allItems);
            }

            fragment.notifyAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
