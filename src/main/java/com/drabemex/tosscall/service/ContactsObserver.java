package com.drabemex.tosscall.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.vo.network.DataAcceptList;
import com.drabemex.tosscall.vo.network.request.ReqAcceptList;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts 변경 이벤트 처리
 */

public class ContactsObserver extends Service {
	private final String logTag = "bbb";
    /**
     * Static so the observer and the callbacks share it. It is set before loading contacts and
     * cleared by ContactsSyncCallback on either outcome.
     */
    static boolean syncInProgress = false;    // 동시 실행 방지용
    /**
     * Cleared on each handled change, then filled by ContactsDataCallback before upload.
     */
    List<DataAcceptList> acceptList = new ArrayList<>();
	private ContentObserver observer;
	private ContentResolver resolver;


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info(logTag, "start ContactsObserver service");
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.info(logTag, "stop ContactsObserver service");
		resolver.unregisterContentObserver(observer);
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info(logTag, "onStartCommand ContactsObserver service");

		// A later start keeps the one observer that onDestroy unregisters.
		if (this.observer == null) {
			this.observer = new ContactsChangeObserver(this, new Handler());
			this.resolver = getContentResolver();
			// Without descendants, changes are reported for this exact URI or its ancestors, such as
			// the contacts authority URI.
			this.resolver.registerContentObserver(ContactsContract.RawContacts.CONTENT_URI, false, this.observer);
		}

		return START_STICKY;
	}


    /**
     * Sends acceptList as request type 3. ContactsSyncCallback handles the result.
     */
    final void uploadAcceptList() {
        NetTask netTask = new NetTask(this, false, new ContactsSyncCallback(this));
        ReqAcceptList request = new ReqAcceptList();
        request.mdnList = acceptList;

        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 3);
        intent.putExtra("NET_BODY", new Gson().toJson(request));
        netTask.execute(intent);
    }

}
