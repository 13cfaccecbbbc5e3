/*
 * Callback for ContactsLoader. It replaces the fragment's contactsData with the loaded contacts,
 * starts saving them in the background, then sends a relationship request through NetTask, whose
 * outcome RelationshipResultListener handles. showPopup is only stored here and is read by that
 * listener.
 */
package com.drabemex.tosscall.ui.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.ContactsCallback;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.ContactsData;
import com.drabemex.tosscall.vo.network.DataRelationship;
import com.drabemex.tosscall.vo.network.request.ReqRelationship;

import java.util.ArrayList;
import java.util.List;

class ContactsLoadListener implements ContactsCallback {
    final ContactsFragment fragment;
    final boolean showPopup;

    ContactsLoadListener(ContactsFragment fragment, boolean showPopup) {
        this.fragment = fragment;
        this.showPopup = showPopup;
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactsData> result) {
        Logger.debug("result size: " + result.size());
        // Cleared and refilled in place, so a reload replaces the contacts rather than appending
        // to them.
        fragment.contactsData.clear();
        fragment.contactsData.addAll(result);

        fragment.saveContacts();

        // 관계 조회
        NetTask netTask = new NetTask(fragment.activity, true, new RelationshipResultListener(this));

        ReqRelationship req = new ReqRelationship();
        // When AppUtils.isSkSim is true the request carries no number list; otherwise it carries
        // one entry per loaded contact, in load order, with duplicates kept.
        if (AppUtils.isSkSim(fragment.activity)) {
            req.mdnList = null;
        } else {
            List<DataRelationship> mdnList = new ArrayList<>();
            DataRelationship mdn;

            for (ContactsData contactsData : fragment.contactsData) {
                mdn = new DataRelationship();
                mdn.mdn = contactsData.phoneNumber;
                mdnList.add(mdn);
            }
            req.mdnList = mdnList;
        }

        // 네트워킹 시작
        Intent netIntent = new Intent();
        netIntent.putExtra("NET_REQ_TYPE", 4);
        // Gson leaves a null mdnList out of the JSON by default.
        netIntent.putExtra("NET_BODY", new Gson().toJson(req));
        netTask.execute(netIntent);
    }
}
