package com.drabemex.tosscall.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole process. It is built on the application context, so the
 * Activity, Service or overlay context passed in is not kept.
 */
public class RequestQueueHolder {

    private static RequestQueueHolder instance;
    private final RequestQueue requestQueue;

    private RequestQueueHolder(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Called from worker threads, possibly at the same time, so creation is synchronized.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
