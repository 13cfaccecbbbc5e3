/*
 * Stand-in for Google Cloud Messaging's InstanceID (com.google.android.gms:play-services-iid),
 * which cannot be had from a public registry. getToken makes a random token for each
 * (authorizedEntity, scope) pair and keeps it in the app's SharedPreferences file
 * "com.google.android.gms.iid", answering the same token until deleteToken removes it.
 * Pushes for a token are delivered to the app's GcmListenerService (see there).
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {

    private static final String STORE = "com.google.android.gms.iid";

    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** The state lives in SharedPreferences, so every instance of one app answers alike. */
    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            String key = authorizedEntity + "|" + scope;
            String token = store.getString(key, null);
            if (token == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                store.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    public void deleteToken(String authorizedEntity, String scope) throws IOException {
        synchronized (InstanceID.class) {
            store.edit().remove(authorizedEntity + "|" + scope).commit();
        }
    }
}
