/*
 * Writes the fragment's current contactsData to the database off the UI thread; it has no
 * completion step, so the list is rebuilt elsewhere.
 */
package com.drabemex.tosscall.ui.fragment;

import android.os.AsyncTask;

import com.drabemex.tosscall.database.DbQueries;

class SaveContactsTask extends AsyncTask<Void, Void, Void> {
    final ContactsFragment fragment;

    SaveContactsTask(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DbQueries.insertContacts(fragment.contactsData);

        return null;
    }
}
