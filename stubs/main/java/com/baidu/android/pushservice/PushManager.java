/*
 * Stand-in for Baidu Cloud Push's PushManager (Baidu push SDK, pushservice-*.jar), which cannot be
 * had from a public registry. startWork binds the app: the first bind makes an app id, user id and
 * channel id and keeps them in the app's SharedPreferences file "com.baidu.android.pushservice";
 * every bind answers the app's PushMessageReceiver with a RECEIVE broadcast, method "method_bind",
 * error code 0 and these ids (format in PushMessageReceiver). Pushes for the channel id are delivered
 * as MESSAGE broadcasts (same place).
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class PushManager {

    private static final String STORE = "com.baidu.android.pushservice";

    public static void startWork(Context context, int loginType, String apiKey) {
        Context app = context.getApplicationContext();
        SharedPreferences store = app.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        SecureRandom random = new SecureRandom();
        if (!store.contains("channel_id")) {
            store.edit()
                    .putString("app_id", digits(random, 8))
                    .putString("user_id", digits(random, 18))
                    .putString("channel_id", digits(random, 19))
                    .commit();
        }

        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("method", "method_bind");
        intent.putExtra("error_code", 0);
        intent.putExtra("app_id", store.getString("app_id", null));
        intent.putExtra("user_id", store.getString("user_id", null));
        intent.putExtra("channel_id", store.getString("channel_id", null));
        intent.putExtra("request_id", digits(random, 9));
        app.sendBroadcast(intent);
    }

    /** count decimal digits, the first not 0. */
    private static String digits(SecureRandom random, int count) {
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        while (sb.length() < count) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
