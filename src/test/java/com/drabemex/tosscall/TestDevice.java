package com.drabemex.tosscall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.drabemex.tosscall.database.DatabaseManager;
import com.drabemex.tosscall.host.DeviceProvider;
import com.drabemex.tosscall.host.TossCallServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.Callable;

/** The device a job test runs on: SIM, own number, permissions, contacts and call log, and the server stand-in. */
public final class TestDevice {

    public static TossCallServer server;
    public static DeviceProvider provider;

    private TestDevice() {
    }

    /** A fresh device with the given SIM operator and line number, granted all it asks, pointed at a new server. */
    public static TossCallServer setUp(String operator, String lineNumber) throws Exception {
        DatabaseManager.resetInstance();
        Context app = RuntimeEnvironment.getApplication();
        server = new TossCallServer();
        System.setProperty("tosscall.server.url", server.start());
        provider = DeviceProvider.register();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperator(operator);
        shadowOf(tm).setSimOperator(operator);
        shadowOf(tm).setLine1Number(lineNumber);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        return server;
    }

    public static void tearDown() {
        if (server != null) {
            server.stop();
        }
        DatabaseManager.resetInstance();
    }

    /** Runs the main looper (and so the app's handlers and network callbacks) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }
}
