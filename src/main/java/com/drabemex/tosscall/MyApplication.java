package com.drabemex.tosscall;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the context that DatabaseManager opens the database with, and the
 * app-wide state flags that the services, receivers and overlays share.
 */
public class MyApplication extends Application {

    private static Context context;

    /** The call-log observer service is watching the call log. */
    public static boolean callLogObserverRunning = false;
    /** The app itself is rewriting the device contacts: the contacts watch ignores the changes. */
    public static boolean isContactsProcessing = false;
    /** A call overlay is showing. */
    public static boolean callScreenActive = false;
    /** The boomerang call back was asked for: the call screen stays while the call ends. */
    public static boolean keepCallScreen = false;
    /** The boomerang countdown is running. */
    public static boolean boomerangPending = false;
    /** The target has answered the toss-call request. */
    public static boolean callResponded = false;
    /** A toss call is being called back. */
    public static boolean tosscallInProgress = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
