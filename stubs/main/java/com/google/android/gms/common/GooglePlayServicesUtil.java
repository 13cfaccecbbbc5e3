/*
 * Stand-in for Google Play services' GooglePlayServicesUtil (com.google.android.gms:play-services-base),
 * which cannot be had from a public registry. Google Play services counts as available exactly where
 * its package com.google.android.gms is installed on the device.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtil {

    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /** 0 (success) when the package com.google.android.gms is installed, else 1 (service missing). */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
