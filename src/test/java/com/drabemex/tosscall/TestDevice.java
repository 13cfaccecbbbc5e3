package com.drabemex.tosscall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.drabemex.tosscall.database.DatabaseManager;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.host.DeviceProvider;
import com.drabemex.tosscall.host.TossCallServer;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.DataPopup;
import com.drabemex.tosscall.vo.network.response.ResStart;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** The device a job test runs on: SIM, own number, permissions, contacts and call log, and the server stand-in. */
public final class TestDevice {

    public static TossCallServer server;
    public static DeviceProvider provider;
    private static ActivityController<MainActivity> mainScreen;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<String, Integer> startIds = new HashMap<>();

    private TestDevice() {
    }

    /** A fresh device with the given SIM operator and line number, granted all it asks, pointed at a new server. */
    public static TossCallServer setUp(String operator, String lineNumber) throws Exception {
        endServices();
        DatabaseManager.resetInstance();
        freshProcess();
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase("tosscall.db");
        server = new TossCallServer();
        System.setProperty("tosscall.server.url", server.start());
        provider = DeviceProvider.register();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperator(operator);
        shadowOf(tm).setSimOperator(operator);
        shadowOf(tm).setLine1Number(lineNumber);
        shadowOf(tm).setSimCountryIso(operator.startsWith("450") ? "kr" : "vn"); // the SIM's country: Korea, else Vietnam
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
        return server;
    }

    /**
     * The main screen of a user who finished the startup before (SK SIM or a Vietnamese one): the prefs
     * and nation table that startup leaves, a server user, and the splash's RESULT_OK handed back.
     */
    public static MainActivity openMain(boolean sk) throws Exception {
        signedUp(sk);
        return openMain();
    }

    /** The main screen opened on the device as it is (after signedUp and any contacts added). */
    public static MainActivity openMain() throws Exception {
        closeMain();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(splash, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Closes (destroys) the main screen openMain opened, so it no longer draws from the next device's data. */
    public static void closeMain() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
            mainScreen = null;
        }
    }

    /** What a finished startup leaves (SK SIM or a Vietnamese one): prefs, nation table, a server user. */
    public static void signedUp(boolean sk) throws Exception {
        String operator = sk ? "45005" : "45204";
        setUp(operator, sk ? "01012345678" : "0901234567");
        Prefs.putBoolean("INSERT_NATION_INFO", DbQueries.insertNationData());
        String mdn = AppUtils.getLocalPhoneNumber(RuntimeEnvironment.getApplication());
        Prefs.putString("USER_ID", server.addUser(mdn, operator, null, null));
        Prefs.putString("SELECTED_LANGUAGE", "en");
        Prefs.putString("SIM_OPERATOR", operator);
        Prefs.putString("USER_PHONE_NUMBER", mdn);
        Prefs.putString("DEVICE_PHONE_NUMBER", mdn);
        for (String key : new String[]{"VIEW_TUTORIAL", "ALLOW_AGREEMENT", "SET_TOSSCALL"}) {
            Prefs.putBoolean(key, true);
        }
        DbQueries.updateNationFares(new Gson().fromJson(TossCallServer.part(server.request("/start", null, "{}"), "data"), ResStart.class).fareList);
    }

    /** As in a new process: the app's singletons and static flags (not the app context) start empty. */
    private static void freshProcess() throws Exception {
        for (String name : new String[]{"MyApplication", "ui.view.CallOverlay", "util.NotificationHelper",
                "receiver.CallBroadcastReceiver", "service.ContactsObserver"}) {
            for (Field f : Class.forName("com.drabemex.tosscall." + name).getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() != Context.class) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance"); // held the last test's app context
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    public static void tearDown() {
        endServices();
        settle();
        closeMain();
        if (server != null) {
            server.stop();
        }
        DatabaseManager.resetInstance();
    }

    /**
     * Runs the services the app started, as the system would, and ends those it stopped or that stopped themselves
     * (stopSelf(startId) only for the latest start); returns the running ones' class names.
     */
    public static Set<String> runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
            }
            services.get(name).withIntent(i).startCommand(0, startIds.merge(name, 1, Integer::sum));
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> c = services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        services.entrySet().removeIf(e -> {
            ShadowService s = shadowOf(e.getValue().get());
            return s.isStoppedBySelf() && (s.getStopSelfId() == 0 || s.getStopSelfId() == startIds.get(e.getKey())) && e.getValue().destroy() != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return services.keySet();
    }

    private static void endServices() {
        services.values().forEach(ServiceController::destroy);
        services.clear();
        startIds.clear();
    }

    /** The call overlays the app draws over other apps (its TYPE_SYSTEM_ERROR windows). */
    public static List<View> overlays() {
        List<View> out = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_SYSTEM_ERROR) {
                out.add(v);
            }
        }
        return out;
    }

    /** The overlay view with this id (the call overlays hold one window at a time), or null. */
    public static View overlay(int id) {
        for (View root : overlays()) {
            if (root.findViewById(id) != null) return root.findViewById(id);
        }
        return null;
    }

    /** A text notice (popup type "1") as the server hands it out. */
    public static DataPopup popup(long id, String msg) {
        DataPopup popup = new DataPopup();
        popup.popupId = id;
        popup.type = "1";
        popup.msg = msg;
        return popup;
    }

    /** Lets the background work a test left (AsyncTasks waiting on a reply) end, as on the running device. */
    public static void settle() {
        try {
            for (int i = 0; i < 3; i++) {
                AtomicBoolean done = new AtomicBoolean();
                AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
                waitUntil(done::get);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
