/*
 * Lets the user mark which contacts are accepted and sends the choice to the server. allContacts
 * holds every item, and visibleContacts holds the ones shown through the adapter. Both lists share
 * the same ContactsItem objects, so a tick in the list changes what is sent. When opened from the
 * menu, contacts come from the database; otherwise ContactsLoader fetches them and reports to
 * ContactsLoadCallback. clickComp sends a Y or N for every item in allContacts, hidden ones
 * included, and TossCallSettingCallback handles the reply.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.ui.adapter.TossSettingAdapter;
import com.drabemex.tosscall.ui.adapter.ContactsChangeListener;
import com.drabemex.tosscall.vo.ContactsItem;
import com.drabemex.tosscall.vo.network.DataAcceptList;
import com.drabemex.tosscall.vo.network.request.ReqAcceptList;

import java.util.ArrayList;
import java.util.List;

public class TossCallSettingActivity extends BaseActivity implements ContactsChangeListener {

    /**
     * Read from the FROM_MENU extra; it selects the database source over the loader.
     */
    boolean fromMenu;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private View selectAllLayout;

    // adapter
    private TossSettingAdapter contactsAdapter;

    List<ContactsItem> allContacts = new ArrayList<>();
    /**
     * The adapter is bound to this exact list object, so it is cleared and refilled in place,
     * never replaced.
     */
    List<ContactsItem> visibleContacts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tosscall_setting);

        fromMenu = getIntent().getBooleanExtra("FROM_MENU", false);

        Logger.info();

        // Views and adapter must exist before loading, because refreshList touches them; on the
        // loader path both lists are still empty here, so the empty view shows.
        setupViews();
        loadContacts();
        refreshList();
    }

    /**
     * Shows the list and the select-all row when anything is visible, otherwise the empty view,
     * and always resyncs the select-all state.
     */
    final void refreshList() {

        if (visibleContacts.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            selectAllLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            contactsAdapter.notifyDataSetChanged();

        } else {

            recyclerView.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        updateSelectAllState();
    }

    private void loadContacts() {

        // Clearing first keeps a repeated load from duplicating items.
        allContacts.clear();
        visibleContacts.clear();

        if (fromMenu) {

            List<SkContacts> savedData = DbQueries.selectContactsList();

            for (SkContacts c : savedData) {

                ContactsItem item = new ContactsItem();
                item.contactsData = DbQueries.toContactsData(c);
                item.type = 400;
                // The tick follows the loaded state "1". Visibility follows the row's getState():
                // a "0" row is kept out of the list but stays in allContacts, so clickComp still
                // reports it.
                item.isChecked = "1".equals(item.contactsData.state);

                if (!"0".equals(c.getState()))
                    visibleContacts.add(item);

                allContacts.add(item);
            }
            refreshList();

        } else {

            ContactsLoader loader = new ContactsLoader(TossCallSettingActivity.this, new ContactsLoadCallback(this));
            Intent intent = new Intent();
            intent.putExtra("CONTACT_TYPE", 2);
            loader.execute(intent);
        }
    }

    @Override
    public void onContactsChanged() {
        updateSelectAllState();
    }

    private void setupViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        contactsAdapter = new TossSettingAdapter(this, visibleContacts, this);
        recyclerView.setAdapter(contactsAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        selectAllLayout = findViewById(R.id.rl_select_all);
        emptyView = (TextView) findViewById(R.id.tv_empty);
    }

    /**
     * If any visible item is unchecked, all become checked; otherwise all become unchecked. For
     * example, 2 of 3 checked gives 3 checked, and 3 of 3 gives none. Hidden items are untouched.
     */
    public void clickAll(View view) {

        boolean selectAll = false;
        for (ContactsItem item : visibleContacts) {
            if (!item.isChecked) {
                selectAll = true;
                break;
            }
        }
        selectAllLayout.setSelected(selectAll);

        for (ContactsItem item : visibleContacts) {
            item.isChecked = selectAll;
        }
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one entry per item of allContacts, with "Y" when checked and "N" otherwise, and posts
     * them as JSON.
     */
    public void clickComp(View view) {

        NetTask netTask = new NetTask(this, true, new TossCallSettingCallback(this));

        List<DataAcceptList> updateData = new ArrayList<>();
        for (ContactsItem item : allContacts) {

            DataAcceptList data = new DataAcceptList();
            data.mdn = item.contactsData.phoneNumber;
            data.acceptYN = item.isChecked ? "Y" : "N";
            updateData.add(data);
        }

        ReqAcceptList body = new ReqAcceptList();
        body.mdnList = updateData;
        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 3);
        intent.putExtra("NET_BODY", new Gson().toJson(body));
        netTask.execute(intent);
    }

    /**
     * With nothing visible the row is disabled; otherwise it is selected only when every visible
     * item is checked.
     */
    private void updateSelectAllState() {
        if (visibleContacts.size() > 0) {
            boolean allItemSelected = true;
            for (ContactsItem item : visibleContacts) {
                if (!item.isChecked) {
                    allItemSelected = false;
                    break;
                }
            }

            selectAllLayout.setEnabled(true);
            selectAllLayout.setSelected(allItemSelected);
        } else {
            selectAllLayout.setEnabled(false);
        }
    }
}
