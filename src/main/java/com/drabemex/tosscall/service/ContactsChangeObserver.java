package com.drabemex.tosscall.service;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.Logger;

/**
 * 주소록이 갱신된 경우 서버로 업로드한다.
 * 콜백으로 ContactsDataCallback 를 이용한다.
 */

class ContactsChangeObserver extends ContentObserver {
    final ContactsObserver owner;

    ContactsChangeObserver(ContactsObserver contactsObserver, Handler handler) {
        super(handler);
        this.owner = contactsObserver;
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);

        // The first matching condition logs its reason and drops the change. A change dropped here
        // is not replayed later.
        if (MyApplication.isContactsProcessing) {
            Logger.debug(" 감시 기능 비활성화 ");
        } else if (MyApplication.callLogObserverRunning) {
            Logger.debug(" CallLog Observer 동작 중 ");
        } else if (MyApplication.tosscallInProgress) {
            Logger.debug(" 주소록 변경 이벤트가 아님 ");
        } else if (ContactsObserver.syncInProgress) {
            Logger.debug(" 주소록 관련 작업 처리 중 ");
        } else {
            Logger.verbose("onChange: " + uri);

            if (ContactsContract.RawContacts.CONTENT_URI.equals(uri)
                    || ContactsContract.Contacts.CONTENT_URI.equals(uri)
                    || ContactsContract.AUTHORITY_URI.equals(uri)) {
                // Cleared before any load, so the upload holds only this round's numbers.
                owner.acceptList.clear();

                // 주소록 싱크가 필요한지 확인
                if (AppUtils.isSkSim(owner)) {
                    // Set before the loader starts, so changes arriving during load or upload are
                    // dropped until ContactsSyncCallback clears it.
                    ContactsObserver.syncInProgress = true;
                    ContactsLoader contactsLoader = new ContactsLoader(owner, false, new ContactsDataCallback(this));
                    Intent intent = new Intent();
                    intent.putExtra("CONTACT_TYPE", 2);
                    contactsLoader.execute(intent);

                } else {
                    // notify contact status change
                    LocalBroadcastManager.getInstance(owner).sendBroadcast(new Intent("com.drabemex.tosscall.REQUEST_RELATIONSHIP"));
                }
            }
        }
    }
}
