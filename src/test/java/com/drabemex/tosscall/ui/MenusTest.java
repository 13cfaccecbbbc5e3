/*
 * Walks the drawer menu screens under Robolectric. Each test opens the main screen and follows
 * taps into the screen that a menu item starts: alerts, invite, extra numbers, web pages and
 * terms, and leaving. The menu helper taps a drawer item, and next checks the class of the next
 * started activity and builds it from that same intent, so its extras reach the new screen. Pushes
 * arrive as broadcasts in the push service's message format and are handled on the main looper
 * before push returns. screen measures and lays out a window at 1080 by 1920 before its texts or
 * RecyclerView rows are read.
 */
package com.drabemex.tosscall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumber;
import com.drabemex.tosscall.ui.activity.AccessTermsActivity;
import com.drabemex.tosscall.ui.activity.LeaveActivity;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.activity.MenuAlertActivity;
import com.drabemex.tosscall.ui.activity.MenuEtcActivity;
import com.drabemex.tosscall.ui.activity.MenuInviteActivity;
import com.drabemex.tosscall.ui.activity.MenuManageNumberActivity;
import com.drabemex.tosscall.ui.activity.SplashActivity;
import com.drabemex.tosscall.ui.activity.WebActivity;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")     // a screen tall enough for the whole drawer menu
public class MenusTest {

    /**
     * The main screen that the current test opened; menu reads it, so a test must assign it before
     * calling menu.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    @Test
    public void alertsShowTheLastMonthsNoticesAndClearTheBadge() throws Exception {
        main = TestDevice.openMain(true);
        push("PS03", "t1", 0, "{\"mdn\":\"" + PhoneNumberFormatter.encode("+84901112222") + "\"}");
        push("PS51", "t2", 0, "{\"message\":\"New fares\"}");
        push("PS51", "t3", 31, "{\"message\":\"Old notice\"}");
        push("PS04", "t4", 0, "{\"acceptYN\":\"Y\"}");
        // Child 4 of the title bar is the badge. Four pushes were delivered yet it reads "2", so
        // not every push counts toward it.
        View badge = ((ViewGroup) main.findViewById(R.id.layout_menu_titlebar)).getChildAt(4);
        assertEquals("2", ((TextView) badge).getText().toString());

        TestLauncher.openMenu(main);
        ((ViewGroup) main.findViewById(R.id.layout_menu_titlebar)).getChildAt(3).performClick();
        List<String> shown = TestLauncher.texts(screen(next(main, MenuAlertActivity.class)));
        // The PS03 push carried the number encoded; the alert list shows it decoded inside the
        // noti_msg_tosscall_req text.
        assertTrue(shown.contains(main.getString(R.string.noti_msg_tosscall_req, "+84901112222")));
        assertTrue(shown.contains("New fares"));
        // The PS51 notice dated 31 days back is left out, while today's appears, and opening the
        // list resets the new-push count.
        assertFalse(shown.contains("Old notice"));
        assertEquals(0, DbQueries.getNewPushCount());
        // The badge is hidden by work posted to the main looper, so the looper is drained before
        // its visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void inviteListsTheContactsWhoAreNoMembers() throws Exception {
        TestDevice.signedUp(false);
        TestDevice.provider.addContact("Alice", "+82 10-1111-2222");
        TestDevice.provider.addContact("Bob", "+82 10-3333-4444");
        TestDevice.server.addUser(PhoneNumberFormatter.encode("+821011112222"), "45005", null, null);
        main = TestDevice.openMain();
        // Contacts sync after the main screen opens; waiting until one stored contact is in state
        // "9" lets the invite screen read the synced list.
        TestDevice.waitUntil(() -> DbQueries.selectContactsListByState("9").size() == 1);

        MenuInviteActivity invite = menu(R.string.menu_child_title22, MenuInviteActivity.class);
        // Alice's number is registered on the test server, so she is not offered and Bob's row is
        // the first RecyclerView child.
        assertFalse(TestLauncher.texts(screen(invite)).contains("Alice"));
        RecyclerView rows = invite.findViewById(R.id.recyclerView);
        View bob = rows.getChildAt(0);
        assertTrue(TestLauncher.texts(bob).contains("Bob"));
        bob.findViewById(R.id.iv_icon).performClick();
        // screen(Dialog) idles the main looper first, so the dialog opened by the icon tap is
        // showing and laid out before its SMS option is tapped.
        TestLauncher.tap(screen(ShadowDialog.getLatestDialog()), main.getString(R.string.popup_title_invite_sms));
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS target is Bob's number with spaces and dashes dropped: "+82 10-3333-4444"
        // becomes "sms:+821033334444".
        assertEquals("sms:+821033334444", sms.getDataString());
    }

    @Test
    public void extraNumbersAreEditedAndSaved() throws Exception {
        main = TestDevice.openMain(false);
        MenuManageNumberActivity manage = menu(R.string.menu_child_title23, MenuManageNumberActivity.class);
        // Before any extra number is added, the screen already lists "+84 901 234 567".
        assertTrue(TestLauncher.texts(screen(manage)).contains("+84 901 234 567"));
        for (int i = 0; i < 6; i++) {
            manage.findViewById(R.id.iv_add_num).performClick();
        }
        // Six taps on iv_add_num end with the input-limit toast and five rows, so the list stops
        // growing at five.
        assertEquals(main.getString(R.string.toast_error_input_limit), ShadowToast.getTextOfLatestToast());
        RecyclerView rows = manage.findViewById(R.id.recyclerView);
        // Lays the screen out so that the RecyclerView has views for the added rows before they
        // are counted.
        screen(manage);
        assertEquals(5, rows.getChildCount());
        fill(rows.getChildAt(0), "Home", "84", "901112222");
        fill(rows.getChildAt(1), "Work", "1", "2025550100");
        manage.clickSave(null);
        // Rows 2 to 4 are still empty, so saving is refused with the blank-field toast.
        assertEquals(main.getString(R.string.toast_error_blank), ShadowToast.getTextOfLatestToast());
        // Rows are deleted from the last one towards the front, so the indexes of rows not yet
        // deleted stay valid. Each deletion is confirmed with tv_ok in a dialog and followed by a
        // new layout, so the child views match what is left.
        for (int i = 4; i > 1; i--) {
            rows.getChildAt(i).findViewById(R.id.iv_delete_num).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            screen(manage);
        }
        manage.clickSave(null);
        // With only the two filled rows left, saving succeeds and finishes the screen.
        assertTrue(manage.isFinishing());
        assertEquals(main.getString(R.string.toast_msg_success_save), ShadowToast.getTextOfLatestToast());

        // Opening the screen again from the menu reloads the saved rows from the database.
        List<String> shown = TestLauncher.texts(screen(menu(R.string.menu_child_title23, MenuManageNumberActivity.class)));
        assertTrue(shown.containsAll(Arrays.asList("Home", "84", "901112222", "Work", "1", "2025550100")));
        List<SkExtraPhoneNumber> saved = DbQueries.selectExtraPhoneNumberList();
        assertEquals(2, saved.size());
        // The second saved row, "Work", is stored through PhoneNumberFormatter.encode rather than
        // as typed.
        assertEquals(PhoneNumberFormatter.encode("2025550100"), saved.get(1).getPhoneNumber());
    }

    @Test
    public void webPagesOpenFromTheMenuAndTheTerms() throws Exception {
        main = TestDevice.openMain(false);
        WebActivity notice = menu(R.string.menu_child_title31, WebActivity.class);
        assertTrue(TestLauncher.texts(screen(notice)).contains(main.getString(R.string.menu_child_title31)));
        // The notice page is loaded with the app id and the "en" language in its query.
        assertEquals("https://appcall.service.example:444/tc/mw/notice?appId=tosscall&lang=en", loaded(notice));
        assertTrue(loaded(menu(R.string.menu_child_title32, WebActivity.class)).contains("/tc/mw/faq?"));

        // The terms screen is built on its own here, outside the startup chain, to reach its
        // privacy link.
        AccessTermsActivity terms = Robolectric.buildActivity(AccessTermsActivity.class).setup().get();
        // The privacy row's label is the title followed by the access_terms_require text; the wait
        // covers terms that appear only after setup.
        String privacy = "Privacy policy" + terms.getString(R.string.access_terms_require);
        TestDevice.waitUntil(() -> TestLauncher.texts(screen(terms)).contains(privacy));
        TestLauncher.tap(screen(terms), privacy);
        WebActivity term = next(terms, WebActivity.class);
        assertTrue(TestLauncher.texts(screen(term)).contains("Privacy policy"));
        // Tapping it opens a WebActivity titled with the term's name that loads the page for term
        // 2.
        assertTrue(loaded(term).endsWith("/tc/mw/term/2"));
    }

    @Test
    public void leaveClearsTheDataAndRestartsTheApp() throws Exception {
        main = TestDevice.openMain(true);
        // Keeps the real id and number, so the refused attempt can be undone and the server's
        // record checked after leaving.
        String userId = Prefs.getString("USER_ID", ""), mdn = Prefs.getString("USER_PHONE_NUMBER", "");
        MenuEtcActivity etc = menu(R.string.menu_child_title33, MenuEtcActivity.class);
        TestLauncher.tap(screen(etc), main.getString(R.string.menu_child_title331));
        LeaveActivity leave = next(etc, LeaveActivity.class);
        Button complete = leave.findViewById(R.id.btn_complete);
        // Complete stays disabled until a reason is typed and cb_comp_delete is ticked.
        assertFalse(complete.isEnabled());
        ((EditText) leave.findViewById(R.id.et_content)).setText("Moving abroad");
        leave.findViewById(R.id.cb_comp_delete).performClick();
        assertTrue(complete.isEnabled());

        Prefs.putString("USER_ID", "1");                 // a user the server does not know: refused
        complete.performClick();
        // The refused request ends with the temporary-error toast, and the leave screen stays
        // open.
        TestDevice.waitUntil(() -> main.getString(R.string.toast_error_temporary).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(leave.isFinishing());

        Prefs.putString("USER_ID", userId);
        complete.performClick();
        TestDevice.waitUntil(leave::isFinishing);
        assertTrue(TestDevice.server.lastRequest("/leave").contains("Moving abroad"));
        assertNull(TestDevice.server.userIdOf(mdn));
        assertEquals("", Prefs.getString("USER_ID", ""));
        // Hands the leave screen's result to the etc screen with the intent etc started it with,
        // which makes etc finish.
        shadowOf(etc).receiveResult(shadowOf(etc).getNextStartedActivityForResult().intent, shadowOf(leave).getResultCode(), null);
        assertTrue(etc.isFinishing());

        // Advancing the main looper by one second runs the delayed restart work: the process is
        // marked killed, and an alarm holds the intent that reopens the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // A MainActivity started from that intent, with USER_ID now empty, begins the startup
        // chain by starting SplashActivity for a result.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // ---- driving the screens as a user ----------------------------------------------------------

    /** Picks a drawer menu item; returns the screen it starts. */
    private <T extends Activity> T menu(int title, Class<T> screen) {
        // Taps the item whose text is the given string resource in the drawer that openMenu
        // returns.
        TestLauncher.tap(TestLauncher.openMenu(main), main.getString(title));
        return next(main, screen);
    }

    /**
     * Fails unless the next activity started from from is of the expected class. It then builds
     * that screen with setup (create, start, resume) on the same intent, so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A push delivered through Baidu, as the push service hands it to the app. */
    private static void push(String type, String traceNo, int daysAgo, String data) {
        String header = "{\"type\":\"" + type + "\",\"traceNo\":\"" + traceNo + "\",\"reqDt\":\"" + AppUtils.formatDateDaysAgo(daysAgo) + "\"}";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
                .setPackage("com.drabemex.tosscall").putExtra("message_string", "{\"header\":" + header + ",\"data\":" + data + "}"));
        // Idles the main looper so the receiver has stored the push before the test reads the
        // badge or the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types a label, nation code and number into one extra-number row, for example "Home", "84",
     * "901112222".
     */
    private static void fill(View row, String label, String nation, String number) {
        ((EditText) row.findViewById(R.id.et_label)).setText(label);
        ((EditText) row.findViewById(R.id.et_nation_number)).setText(nation);
        ((EditText) row.findViewById(R.id.et_phonenumber)).setText(number);
    }

    private static View screen(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    private static View screen(Dialog d) {
        // Idles the main looper first, so a dialog whose showing was posted is on screen before
        // the layout.
        shadowOf(Looper.getMainLooper()).idle();
        return layout(d.getWindow().getDecorView());
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080 by 1920, so that text views and
     * RecyclerView rows exist and can be read or tapped.
     */
    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static String loaded(WebActivity web) {
        // Returns the last URL that the wb_detail WebView was told to load, as its Robolectric
        // shadow recorded it.
        return shadowOf((WebView) web.findViewById(R.id.wb_detail)).getLastLoadedUrl();
    }
}
