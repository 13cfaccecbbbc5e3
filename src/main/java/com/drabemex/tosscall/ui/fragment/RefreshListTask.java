package com.drabemex.tosscall.ui.fragment;

import android.os.AsyncTask;

import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.vo.network.DataRelationship;

import java.util.List;

/**
 * Stores relationship data in the background, then rebuilds the list in onPostExecute. That method
 * runs on the UI thread, which the views require, and skips the rebuild once the fragment has left
 * its activity (the main screen closed meanwhile).
 */
class RefreshListTask extends AsyncTask<Void, Void, Void> {
    final ContactsFragment fragment;
    final List<DataRelationship> mdnList;

    RefreshListTask(ContactsFragment fragment, List<DataRelationship> mdnList) {
        this.fragment = fragment;
        this.mdnList = mdnList;
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        DbQueries.updateRelationships(mdnList, fragment.contactsData);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (fragment.isAdded()) {
            fragment.refresh();
        }
    }
}
