/*
 * Receives the contact list that ContactsLoader builds. ContactsLoader calls it from
 * onPostExecute, so it runs on the main thread.
 */
package com.drabemex.tosscall.util;

import com.drabemex.tosscall.vo.ContactsData;

import java.util.ArrayList;

public interface ContactsCallback {
	void onContactsLoaded(ArrayList<ContactsData> list);
}
