/*
 * Lists contacts read from the local database with state "0", each wrapped in a ContactsItem, and
 * shows a text placeholder instead of the list when none are found. The list object is handed to
 * the adapter in initViews and filled in loadContacts. updateVisibility then picks which view to
 * show and notifies the adapter, so the three calls in onCreate must keep this order.
 */
package com.drabemex.tosscall.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.ui.adapter.ContactsAdapter;
import com.drabemex.tosscall.vo.ContactsItem;

import java.util.ArrayList;
import java.util.List;

/** 친구초대 화면 */
public class MenuInviteActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ContactsAdapter adapter;

    private List<ContactsItem> contacts = new ArrayList<>();
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_invite);

        initViews();
        loadContacts();
        updateVisibility();
    }

    private void updateVisibility(){
        // Only the non-empty branch notifies the adapter; with zero contacts the RecyclerView is
        // hidden and the empty text is shown.
        if(contacts.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadContacts(){
        // Clearing first means a repeated call replaces the list rather than appending duplicates.
        contacts.clear();
        List<SkContacts> list = DbQueries.selectContactsListByState("0");
        for(SkContacts skContacts : list){
            ContactsItem item = new ContactsItem();
            item.contactsData = DbQueries.toContactsData(skContacts);
            item.type = 602;
            contacts.add(item);
        }
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);

        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        adapter = new ContactsAdapter(MenuInviteActivity.this, contacts, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Looked up here so updateVisibility can toggle it; calling updateVisibility before
        // initViews would dereference null views.
        emptyView = (TextView) findViewById(R.id.tv_empty);
    }
}
