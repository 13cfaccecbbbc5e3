package com.drabemex.tosscall.network;

import android.app.IntentService;
import android.content.Intent;

/**
 * Network 관련 요청 백그라운드 서비스.
 * Push 토큰 갱신과 같이 백그라운드로 처리되는 요청의 경우, <code>startService(intent)</code> 로 처리한다.
 */
public class NetBgService extends IntentService {

    /**
     * The name is used as the worker thread's name.
     */
    public NetBgService(String name) {
        super(name);
    }

    public NetBgService() {
        this("BgService");
    }

    /**
     * This runs on the service's worker thread, so the blocking execute call is allowed here. The
     * result is discarded.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            new NetRequestManager(this, intent).execute();
        }
    }

}
