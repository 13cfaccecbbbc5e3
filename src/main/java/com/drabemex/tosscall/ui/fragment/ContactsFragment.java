/*
 * Shows the device's contacts in two sections and keeps them in step with the local database.
 * loadContacts reads the device contacts through ContactsLoader. ContactsLoadListener stores them
 * in contactsData, saves them with SaveContactsTask and asks the server for relationship data,
 * after which refresh rebuilds the list from DbQueries. buildList fills allItems, and visibleItems
 * is the list the adapter draws, either copied from allItems or filtered into by
 * ContactSearchWatcher. Fields are package-private so those helper classes can read and change
 * them.
 */
package com.drabemex.tosscall.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.ui.adapter.ContactsAdapter;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.ContactsItem;
import com.drabemex.tosscall.vo.network.DataRelationship;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment {
    Activity activity;
    String headerTitleToss;
    String headerTitleDefault;
    /**
     * Latest device contacts as handed over by ContactsLoadListener; the save and relationship
     * tasks read this list later.
     */
    List<ContactsData> contactsData = new ArrayList<>();
    EditText searchEdit;

    private RecyclerView recyclerView;
    private ContactsAdapter adapter;

    /**
     * Full row list in display order: a header, then its contact rows or one empty-state row, then
     * the second header with its rows or empty-state row.
     */
    List<ContactsItem> allItems = new ArrayList<>();
    /**
     * This same object is handed to ContactsAdapter in initViews, so it must be changed in place
     * and never reassigned.
     */
    List<ContactsItem> visibleItems = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);

        headerTitleToss = getString(R.string.contacts_header_title1);
        headerTitleDefault = getString(R.string.contacts_header_title2);

        initViews(view);
        return view;
    }

    /**
     * 단말 내 연락처 읽어오기
     *
     * @param usePopup 메인 팝업 브로드캐스트 여부
     */
    public void loadContacts(final boolean usePopup) {
        Logger.debug("main start");

        // usePopup travels with the listener; RelationshipResultListener sends the main-popup
        // broadcast only when it is true.
        ContactsLoader loader = new ContactsLoader(activity, new ContactsLoadListener(this, usePopup));

        Intent readIntent = new Intent();
        readIntent.putExtra("CONTACT_TYPE", 2);
        loader.execute(readIntent);
    }

    /**
     * 디비(연락처 필드) 업데이트
     */
    final void saveContacts() {
        new SaveContactsTask(this).execute();
    }

    /**
     * 관계 정보 디비 업데이트 후 리스트 갱신
     */
    void saveRelationships(List<DataRelationship> mdnList) {
        new RefreshListTask(this, mdnList).execute();
    }

    /**
     * 디비 정보를 읽어 리스트 생성
     */
    private void buildList() {
        // Clearing the query first keeps the search field in step with the unfiltered list built
        // below; the watcher fires on this change, and its output is then cleared and replaced.
        searchEdit.setText(null);

        List<SkContacts> contacts = DbQueries.selectContactsList();

        Logger.debug("db contactsList size: " + contacts.size());

        allItems.clear();
        visibleItems.clear();

        List<ContactsItem> tossItems;
        List<ContactsItem> defaultItems;

        ContactsItem item;

        if (contacts.size() > 0) {
            tossItems = new ArrayList<>();
            defaultItems = new ArrayList<>();

            for (SkContacts contact : contacts) {
                item = new ContactsItem();
                item.contactsData = DbQueries.toContactsData(contact);

                // 상태가 "0"이면 일반 연락처, 그 외는 토스 연락처
                if ("0".equals(contact.getState())) {
                    // A state of exactly "0" gives type 202; any other state, including null,
                    // gives type 201.
                    item.type = 202;
                    defaultItems.add(item);
                } else {
                    item.type = 201;
                    tossItems.add(item);
                }
            }

            // Each section gets its header even when it is empty, and an empty section gets an
            // empty-state row instead, so the list always holds two headers.
            addHeader(allItems, headerTitleToss);
            if (tossItems.size() > 0) {
                addItems(allItems, tossItems);
            } else {
                addEmptyItem(allItems, getString(R.string.contacts_toss_empty));
            }
            addHeader(allItems, headerTitleDefault);
            if (defaultItems.size() > 0) {
                addItems(allItems, defaultItems);
            } else {
                addEmptyItem(allItems, getString(R.string.contacts_default_empty));
            }
        } else {
            addHeader(allItems, headerTitleToss);
            addEmptyItem(allItems, getString(R.string.contacts_toss_empty));
            addHeader(allItems, headerTitleDefault);
            addEmptyItem(allItems, getString(R.string.contacts_default_empty));
        }


        // The visible list starts as a full copy of allItems and shares the same row objects.
        visibleItems.addAll(allItems);
    }


    private void initViews(View view) {
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EFB51B")));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reloads the device contacts without the main-popup broadcast.
                loadContacts(false);
            }
        });
        //RECYCLER VIEW
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new ContactsAdapter(activity, visibleItems, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        searchEdit = (EditText) view.findViewById(R.id.et_name);
        // Typing filters visibleItems, and losing focus hides the keyboard.
        searchEdit.addTextChangedListener(new ContactSearchWatcher(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    /**
     * Numbers items within their section and appends them: childPos runs from 0 to size-1 and
     * childCount is size on each, so three rows get 0, 1 and 2 of 3. The row objects are changed
     * in place, so renumbering a subset also changes those rows in any other list that holds them.
     */
    void addItems(List<ContactsItem> list, List<ContactsItem> items) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            items.get(i).childPos = i;
            items.get(i).childCount = size;
        }

        list.addAll(items);
    }

    void addHeader(List<ContactsItem> list, String title) {
        ContactsItem header = new ContactsItem();
        header.type = 100;
        header.headerTitle = title;
        list.add(header);
    }

    final void addEmptyItem(List<ContactsItem> list, String text) {
        ContactsItem emptyItem = new ContactsItem();
        emptyItem.type = 603;
        emptyItem.emptyText = text;
        list.add(emptyItem);
    }

    /**
     * Rebuilds from the database and redraws, touching views, so it must run on the UI thread, as
     * RefreshListTask.onPostExecute does.
     */
    public void refresh() {
        buildList();
        notifyAdapter();
    }

    final void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setSearchFocus(boolean on) {
        // Null until initViews has run in onCreateView, so calls made before the view exists do
        // nothing.
        if (searchEdit != null) {
            if (on) {
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
            } else {
                searchEdit.setFocusable(false);
            }
        }
    }
}
