package com.drabemex.tosscall.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;

/**
 * CallLlog 변경 이벤트 처리
 * - 통신 로그 insert
 * - 투스콜 서비스 종료
 */

public class CallLogObserver extends Service {
    private final String logTag = "bbb";
    /**
     * Set before the call log query and cleared only by reset, so change notifications are ignored
     * until the server replies.
     */
    boolean queryInProgress;        // 중복 처리 방지용
    private ContentObserver observer;
    private ContentResolver resolver;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(logTag, "start CallLogObserver service");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(logTag, "stop CallLogObserver service");
		resolver.unregisterContentObserver(observer);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(logTag, "onStartCommand CallLogObserver service");

        // The Handler binds to the thread calling onStartCommand, which is the main thread, so
        // onChange runs there. A later start keeps the one observer that onDestroy unregisters.
        if (this.observer == null) {
            this.observer = new CallLogChangeObserver(this, new Handler());
            this.resolver = getContentResolver();
            this.resolver.registerContentObserver(CallLog.Calls.CONTENT_URI, true, this.observer);
            this.resolver.registerContentObserver(CallLog.CONTENT_URI, true, this.observer);
        }

        return START_STICKY;
    }


    /**
     * Clears the query guard and callLogObserverRunning. ContactsChangeObserver skips contact
     * changes while that flag is set.
     */
    final void reset() {
        queryInProgress = false;
        MyApplication.callLogObserverRunning = false;
        AppUtils.resetCallPreferences();
    }


    /**
     * When the lookup returns the number unchanged, it falls back to the E.164 form of the digits
     * with a "+" prefix.
     */
    final String lookupName(String num) {
        String name = AppUtils.getContactName(this, num);
        if (num.equals(name)) {
            name = AppUtils.formatInternationalNumber("+" + AppUtils.digitsOnly(num));
        }
        return name;
    }

}
