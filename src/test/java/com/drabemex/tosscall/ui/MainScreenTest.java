/*
 * Drives the main screen under Robolectric for two kinds of signed-up user and checks what each
 * one sees: the tab titles, the drawer items, the version line, the alert badge and the notice
 * popup. The push helper writes rows straight into the push history table before the screen
 * starts, so the badge count comes from stored rows. The first test also shows that ticking the
 * popup's cb_no_refeat box keeps the popup hidden on the next start. It detects that the notice
 * step has run by listening for the main-popup local broadcast.
 */
package com.drabemex.tosscall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.dialog.NoticeDialog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** J6: the main screen a returning user reaches: tabs, drawer menu, version, alert badge and the notice popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")     // a screen tall enough for the whole drawer menu
public class MainScreenTest {

    /**
     * Application context from Robolectric, used to resolve the string resources that the
     * assertions compare against.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    @Test
    public void skUserSeesDialTabMenuBadgeAndNoticeUntilTurnedOff() throws Exception {
        // signedUp(true) gives the user who gets a third tab and the menu_child_title21 item; the
        // second test passes false and expects neither.
        TestDevice.signedUp(true);
        // Gives the test server a popup (id 3, HTML body) for the main screen's notice step to
        // show as a NoticeDialog.
        TestDevice.server.setPopup(TestDevice.popup(3, "<p>New rates</p>"));
        push("PS03", "1");
        push("PS51", "2");
        push("PS01", "3");    // not an alert
        MainActivity main = start();
        assertEquals(Arrays.asList(text(R.string.title_tab1), text(R.string.title_tab2), text(R.string.title_tab3)), TestLauncher.texts(main.findViewById(R.id.sliding_tabs)));

        // The notice dialog opens some time after the screen starts, so the test polls for it
        // instead of checking at once.
        TestDevice.waitUntil(() -> TestLauncher.openDialog() instanceof NoticeDialog);
        // Ticking cb_no_refeat before closing with iv_cancel is what the second start relies on:
        // the popup must stay hidden afterwards.
        TestLauncher.openDialog().findViewById(R.id.cb_no_refeat).performClick();
        TestLauncher.openDialog().findViewById(R.id.iv_cancel).performClick();
        List<String> menu = openMenu(main);
        assertTrue(menu.contains(text(R.string.menu_child_title21)));
        assertFalse(menu.contains(text(R.string.menu_child_title23)));
        assertTrue(menu.contains(app.getString(R.string.menu_version, AppUtils.getAppVersionName(app))));
        // The title bar reads the menu title and then the badge "2". Of the three rows pushed
        // above, the PS03 and PS51 rows count and PS01 does not.
        assertEquals(Arrays.asList(text(R.string.title_menu), "2"), TestLauncher.texts(main.findViewById(R.id.layout_menu_titlebar)));

        // A one-element array, because the anonymous receiver sets the flag and the waitUntil
        // lambda reads it, and both need an effectively final local.
        final boolean[] popupTime = new boolean[1];    // the next start reaches the notice step and shows nothing
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                popupTime[0] = true;
            }
        }, new IntentFilter("com.drabemex.tosscall.PROCESS_MAIN_POPUP"));
        start();
        // Waiting for the broadcast makes sure the notice step has run. Without it, a null dialog
        // could just mean that step had not been reached yet.
        TestDevice.waitUntil(() -> popupTime[0]);
        assertNull(TestLauncher.openDialog());
    }

    @Test
    public void otherUserHasNoDialTabAndManagesExtraNumbers() throws Exception {
        TestDevice.signedUp(false);
        MainActivity main = start();
        assertEquals(Arrays.asList(text(R.string.title_tab1), text(R.string.title_tab2)), TestLauncher.texts(main.findViewById(R.id.sliding_tabs)));
        List<String> menu = openMenu(main);
        assertTrue(menu.contains(text(R.string.menu_child_title23)));
        assertFalse(menu.contains(text(R.string.menu_child_title21)));
    }

    private static MainActivity start() throws Exception {
        // Starts a MainActivity through TestLauncher with a callback that answers false for every
        // screen and dialog pair it is handed.
        return TestLauncher.start((screen, dialog) -> false);
    }

    /** Opens the drawer; returns the texts it shows. */
    private static List<String> openMenu(MainActivity main) {
        return TestLauncher.texts(TestLauncher.openMenu(main));
    }

    /**
     * Stores a push with today's date and an empty DataPush directly through DbQueries, skipping
     * broadcast delivery, so the rows exist before the screen reads them.
     */
    private static void push(String type, String traceNo) {
        HeaderPush header = new HeaderPush();
        header.type = type;
        header.traceNo = traceNo;
        header.reqDt = AppUtils.formatDateDaysAgo(0);
        DbQueries.insertPushHistory(header, new DataPush());
    }

    private String text(int res) {
        return app.getString(res);
    }
}
