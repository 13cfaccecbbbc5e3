package com.drabemex.tosscall.push;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * InstanceID 토큰이 갱신되면 새 토큰을 받아 서버에 등록한다.
     */
    @Override
    public void onTokenRefresh() {

        // Start RegistrationIntentService to obtain a new token.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // True makes RegistrationIntentService fetch and register a new token. False deletes the
        // token.
        intent.putExtra("TOKEN_TYPE", true);
        startService(intent);
    }
}
