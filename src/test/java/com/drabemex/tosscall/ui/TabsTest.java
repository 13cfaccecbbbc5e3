/*
 * Exercises the main screen's contacts, recent and dial tabs under Robolectric on a 1000dp-high
 * screen. Each test opens MainActivity through TestDevice and seeds the server, the device's
 * contacts (provider) and the local database (DbQueries). It then clicks views and checks shown
 * texts, server requests, toasts and started call intents. The helpers share the main field: texts
 * idles the main looper before collecting shown text, row searches laid-out list children by their
 * name view, tab clicks a strip entry and returns its fragment, and started drains started
 * activities until one has the wanted action.
 */
package com.drabemex.tosscall.ui;

import static com.drabemex.tosscall.TestDevice.provider;
import static com.drabemex.tosscall.TestDevice.server;
import static com.drabemex.tosscall.TestDevice.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkRecentCallLog;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.activity.NationSelectActivity;
import com.drabemex.tosscall.ui.dialog.NoticeDialog;
import com.drabemex.tosscall.ui.fragment.DialFragment;
import com.drabemex.tosscall.ui.fragment.RecentCallFragment;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.ManageNumberItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The main screen's tabs (J8-J11), driven as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TabsTest {

    /**
     * Encoded numbers of the Vietnamese and Japanese contacts, used as keys of the server's accept
     * list for this user.
     */
    private static final String LAN = PhoneNumberFormatter.encode("+84901234567"), TARO = PhoneNumberFormatter.encode("+819012345678");

    /**
     * Set by each test before s, reload and tab use it.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    @Test
    public void contactsTabLoadsSectionsSearchesAndReloads() throws Exception {
        TestDevice.signedUp(false);
        // A saved popup makes the main screen open a NoticeDialog, which is dismissed before the
        // list is checked.
        DbQueries.savePopup(TestDevice.popup(3, "<p>Hi</p>"));
        main = TestDevice.openMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        String toss = s(R.string.contacts_header_title1), other = s(R.string.contacts_header_title2);
        // With no contacts, each of the two sections shows only its header and its empty-row text.
        assertEquals(Arrays.asList(toss, s(R.string.contacts_toss_empty), other, s(R.string.contacts_default_empty)), texts(list));

        // Registers one number on the server under operator 45005 that accepts this user; the
        // relationship request must then carry its encoded form.
        String kim = member("+821011112222", "45005", "Y");
        provider.addContact("김철수", "+82 10-1111-2222");
        provider.addContact("Lee Young", "+821033334444");
        provider.addContact("Park", "+821055556666");
        // Four contacts are added, but only three reach the contacts table and the list, the +1
        // number being left out.
        provider.addContact("Tom", "+15551234567");
        // The floating button reloads the contacts from the provider.
        main.findViewById(R.id.fab).performClick();
        waitUntil(() -> texts(list).contains("김철수"));
        assertTrue(server.lastRequest("/relationship").contains(kim));
        assertEquals(3, DbQueries.selectContactsList().size());
        // The registered contact is in the first section and the other two are under the second
        // header, each number shown in the spaced +82 form.
        assertEquals(Arrays.asList(toss, "김철수", "+82 10-1111-2222", other, "Lee Young", "+82 10-3333-4444", "Park", "+82 10-5555-6666"), texts(list));

        EditText search = main.findViewById(R.id.et_name);
        // The initial consonants ㄱㅊ match the Hangul name only, so the second section falls back
        // to its empty text.
        search.setText("ㄱㅊ");
        assertEquals(Arrays.asList(toss, "김철수", "+82 10-1111-2222", other, s(R.string.contacts_default_empty)), texts(list));
        search.setText("Lee");
        assertEquals(Arrays.asList(toss, s(R.string.contacts_toss_empty), other, "Lee Young", "+82 10-3333-4444"), texts(list));
        search.setText("Park");
        search.setText("");                                           // Park is again the last of two
        // After the search is cleared, the section's last row must again get the list_bg_bottom
        // background.
        assertEquals(R.drawable.list_bg_bottom, shadowOf(row(list, "Park").findViewById(R.id.rl_contacts).getBackground()).getCreatedFromResId());
    }

    @Test
    public void skUserCallsContactsAndTogglesAcceptance() throws Exception {
        main = TestDevice.openMain(true);
        String me = Prefs.getString("USER_ID", "");
        // Two server users under operator 45204 with no accept flag of their own; this user's
        // accept list then marks the Vietnamese number Y and the Japanese and +999 numbers N.
        member("+84901234567", "45204", null);
        member("+819012345678", "45204", null);
        server.setAccept(me, LAN, "Y");
        server.setAccept(me, TARO, "N");
        server.setAccept(me, PhoneNumberFormatter.encode("+99912345678"), "N");
        // contacts as the startup leaves them on an SK phone: rewritten to the "00321 " form
        provider.addContact("Lan", "00321 84 90 123 4567");
        provider.addContact("Taro", "00321 81 90 1234 5678");
        provider.addContact("Nobody", "00321 999 1234 5678");
        RecyclerView list = reload();

        // An accepted number is dialled via 1800-0100 with a DTMF request carrying its digits
        // without +; a non-accepted one is dialled as stored; an unknown country code gives the
        // wrong-number toast.
        row(list, "Lan").performClick();
        assertCall("tel:1800-0100");
        assertTrue(server.lastRequest("/dtmf/request").contains(PhoneNumberFormatter.encode("84901234567")));
        row(list, "Taro").performClick();
        assertCall("tel:00321 81 90 1234 5678");
        row(list, "Nobody").performClick();
        assertEquals(s(R.string.toast_error_wrong_number), ShadowToast.getTextOfLatestToast());

        // Tapping an accepted contact's icon turns its server flag to N, shows the second approval
        // toast and stores state "9" for that number locally.
        row(list, "Lan").findViewById(R.id.iv_icon).performClick();
        waitUntil(() -> "N".equals(server.acceptList(me).get(LAN)));
        waitUntil(() -> s(R.string.toast_tosscall_approval_msg2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", DbQueries.selectContactByPhoneNumber(LAN).getState());
    }

    @Test
    public void otherUserRequestsTossCallInvitesAndAsksApproval() throws Exception {
        main = TestDevice.openMain(false);
        // Two registered numbers: the first accepts this user's toss calls (Y), the second does
        // not (N).
        String kim = member("+821011112222", "45005", "Y"), park = member("+821055556666", "45005", "N");
        provider.addContact("Kim", "+82 10-1111-2222");
        provider.addContact("Park", "+82 10-5555-6666");
        provider.addContact("Lee", "+82 10-3333-4444");
        // An extra number labelled Office with nation 84 is saved so that it appears in the
        // contact popup after the contact's own label.
        ManageNumberItem office = new ManageNumberItem();
        office._id = -1;
        office.label = "Office";
        office.nationNumber = PhoneNumberFormatter.encode("84");
        office.phoneNumber = PhoneNumberFormatter.encode("281234567");
        DbQueries.saveExtraNumbers(Collections.singletonList(office));
        RecyclerView list = reload();

        // Choosing the extra number sends a toss-call request with that number in +84 form and the
        // contact's number, adds one recent-call row and shows an overlay status view.
        row(list, "Kim").performClick();
        assertEquals(Arrays.asList(s(R.string.contacts_label), "Office"), popupItems(1));
        popupItem(1).performClick();
        waitUntil(() -> DbQueries.selectRecentCallList().size() == 1);
        assertTrue(server.lastRequest("/tosscall/request").contains(PhoneNumberFormatter.encode("+84281234567")));
        assertTrue(server.lastRequest("/tosscall/request").contains(kim));
        assertEquals("Kim", DbQueries.selectRecentCallList().get(0).getName());
        assertNotNull(TestDevice.overlay(R.id.tv_status));

        row(list, "Lee").findViewById(R.id.iv_icon).performClick();
        popupItem(0).performClick();
        assertEquals(s(R.string.toast_error_not_install_line), ShadowToast.getTextOfLatestToast());
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(main.getPackageManager()).installPackage(line);
        row(list, "Lee").findViewById(R.id.iv_icon).performClick();
        popupItem(0).performClick();
        assertTrue(started(Intent.ACTION_VIEW).startsWith("line://msg/text/"));
        row(list, "Lee").findViewById(R.id.iv_icon).performClick();
        popupItem(1).performClick();
        assertEquals("sms:+821033334444", started(Intent.ACTION_SENDTO));

        // A registered contact that has not accepted: its icon opens a confirm dialog whose OK
        // sends an accept request naming that contact.
        row(list, "Park").findViewById(R.id.iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> server.lastRequest("/accept") != null);
        assertTrue(server.lastRequest("/accept").contains(park));

        // the request's row on the Recent tab asks again, for a call back on the user's own number
        RecyclerView recent = (RecyclerView) tab(1, RecentCallFragment.class).getView();
        assertEquals("Kim", texts(recent).get(0));
        // Tapping the request row sends a new request with the user's own stored number and adds a
        // second recent-call row.
        recent.getChildAt(0).performClick();
        waitUntil(() -> DbQueries.selectRecentCallList().size() == 2);
        assertTrue(server.lastRequest("/tosscall/request").contains(Prefs.getString("USER_PHONE_NUMBER", "")));
    }

    @Test
    public void dialTabDialsFreeAndPaidAndPicksCountry() throws Exception {
        main = TestDevice.openMain(true);
        // Tab 2 holds the dial pad.
        View dial = tab(2, DialFragment.class).getView();
        TextView number = dial.findViewById(R.id.tv_phone_number), nation = dial.findViewById(R.id.tv_nation);
        // Pressing 84 alone already picks the country: its name, flag and a local date show before
        // the rest is typed.
        press(dial, "84");
        assertEquals("Vietnam", nation.getText().toString());
        assertNotNull(((ImageView) dial.findViewById(R.id.iv_flag)).getDrawable());
        assertTrue(((TextView) dial.findViewById(R.id.tv_local_date)).getText().length() > 0);
        press(dial, "901234567");
        dial.findViewById(R.id.btn_call_free).performClick();
        assertCall("tel:1800-0100");
        assertTrue(server.lastRequest("/dtmf/request").contains(PhoneNumberFormatter.encode("84901234567")));
        String me = Prefs.getString("USER_ID", "");
        Prefs.putString("USER_ID", "1");                 // a user the server does not know: the request fails
        dial.findViewById(R.id.btn_call_free).performClick();
        // When the request fails, the free button dials 1800-0200 followed by the digits and a
        // trailing * instead.
        assertCall("tel:1800-0200,84901234567*");
        // Puts the real id back so the later requests succeed.
        Prefs.putString("USER_ID", me);

        // A click removes the last digit (84901234567 becomes 8490123456); a long click clears
        // everything, the nation name included, and vibrates for 50 ms.
        dial.findViewById(R.id.iv_delete).performClick();
        assertEquals("8490123456", number.getText().toString());
        dial.findViewById(R.id.iv_delete).performLongClick();
        assertEquals("", number.getText().toString() + nation.getText());
        assertEquals(50, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // For the Japanese number the free button first asks for confirmation; after OK, and with
        // the paid button, both dial 00321 followed by the digits.
        press(dial, "819012345678");
        dial.findViewById(R.id.btn_call_free).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertCall("tel:00321819012345678");
        dial.findViewById(R.id.btn_call_paid).performClick();
        assertCall("tel:00321819012345678");

        // Clears the pad, then the unknown 999 prefix must give the wrong-number toast.
        dial.findViewById(R.id.iv_delete).performLongClick();
        press(dial, "99912345678");
        dial.findViewById(R.id.btn_call_free).performClick();
        assertEquals(s(R.string.toast_error_wrong_number), ShadowToast.getTextOfLatestToast());

        // The flag starts NationSelectActivity for a result; the test builds the picker itself
        // from the captured intent.
        dial.findViewById(R.id.rl_flag).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        NationSelectActivity picker = Robolectric.buildActivity(NationSelectActivity.class, pick).setup().get();
        RecyclerView nations = picker.findViewById(R.id.recyclerView);
        String free = picker.getString(R.string.nation_sel_fare_free);
        // The first rows are the header, then the first nation's Korean and English names, its
        // code 233 and two free-fare texts.
        assertEquals(Arrays.asList(picker.getString(R.string.nation_sel_header_title), "가나", "Ghana", "233", free, free),
                texts(nations).subList(0, 6));
        // Scrolling to the end lays out the last rows: the last nation shows a 50-unit fare twice.
        nations.scrollToPosition(nations.getAdapter().getItemCount() - 1);
        List<String> last = texts(nations);
        assertEquals(Arrays.asList("필리핀", "Philippines", "63", picker.getString(R.string.nation_sel_fare_unit, 50),
                picker.getString(R.string.nation_sel_fare_unit, 50)), last.subList(last.size() - 5, last.size()));
        // Scrolls back and lays out again so that child 1 is the first nation, child 0 being the
        // header.
        nations.scrollToPosition(0);
        texts(nations);
        nations.getChildAt(1).performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to main explicitly; the pad then shows 233 and Ghana.
        shadowOf(main).receiveResult(pick, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals("233", number.getText().toString());
        assertEquals("Ghana", nation.getText().toString());
    }

    @Test
    public void recentTabListsCallLogAndRedials() throws Exception {
        main = TestDevice.openMain(true);
        long now = System.currentTimeMillis();
        // Two calls to the same number are grouped into one row, shown with the count (2).
        DbQueries.insertCallLog(2, "00321819012345678", "+819012345678", now - 3000, "Taro", -1);
        DbQueries.insertCallLog(2, "00321819012345678", "+819012345678", now - 2000, "Taro", -1);
        RecyclerView list = (RecyclerView) tab(1, RecentCallFragment.class).getView();
        // The expected date and time texts are read from the first recent entry, so the check does
        // not depend on their format.
        SkRecentCallLog taro = DbQueries.selectRecentCallList().get(0);
        assertEquals(Arrays.asList("Taro (2)", taro.getLocalDateEng(), taro.getTimeEng()), texts(list));

        DbQueries.insertCallLog(2, "0032184901234567", "+84901234567", now - 1000, "Lan", -1);
        // The new call shows only after the UPDATE_CALL_LOG_LIST local broadcast, then sorts first
        // as the newest.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST"));
        assertEquals("Lan", texts(list).get(0));
        assertEquals(R.drawable.icon_call_wire, icon(list.getChildAt(0)));
        assertEquals(R.drawable.icon_call_wireless, icon(list.getChildAt(1)));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_flag).getVisibility());

        // Redial takes the same routes as the other tabs: the Vietnamese number via 1800-0100, the
        // Japanese one directly.
        list.getChildAt(0).performClick();
        assertCall("tel:1800-0100");
        list.getChildAt(1).performClick();
        assertCall("tel:00321819012345678");
    }

    /** A server user with this number; acceptYN (if given) is whether it takes this user's toss calls. */
    private static String member(String number, String operator, String acceptYN) {
        // Registers the encoded number with the given operator and two null fields; addUser
        // returns the server id.
        String id = server.addUser(PhoneNumberFormatter.encode(number), operator, null, null);
        // The accept entry is keyed by this user's stored number, so it needs USER_PHONE_NUMBER to
        // be set already.
        if (acceptYN != null) {
            server.setAccept(id, Prefs.getString("USER_PHONE_NUMBER", ""), acceptYN);
        }
        // Returns the encoded number, not the server id, because the tests search requests for
        // numbers.
        return PhoneNumberFormatter.encode(number);
    }

    private String s(int id) {
        return main.getString(id);
    }

    /** Taps the reload button and waits for the contact rows. */
    private RecyclerView reload() throws Exception {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        main.findViewById(R.id.fab).performClick();
        // Waits until the database has contacts and the list shows more than the four texts of two
        // empty sections.
        waitUntil(() -> DbQueries.selectContactsList().size() > 0 && texts(list).size() > 4);
        return list;
    }

    private static View row(RecyclerView list, String name) {
        // Lays out first; only laid-out children are searched, so the row has to be on screen.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameText = list.getChildAt(i).findViewById(R.id.tv_name);
            if (nameText != null && name.equals(nameText.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** Taps a tab and returns its page. */
    private <T extends Fragment> T tab(int position, Class<T> type) {
        // The sliding tab view's first child is the strip holding one view per tab, in tab order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(0);
        strip.getChildAt(position).performClick();
        // Idles the main looper so the page switch and any fragment transaction finish before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static void press(View dial, String keys) {
        for (char c : keys.toCharArray()) {
            // Character c maps to a view id named btn_c in the app's package, so only keys with
            // such a button can be pressed.
            int id = dial.getResources().getIdentifier("btn_" + c, "id", dial.getContext().getPackageName());
            dial.findViewById(id).performClick();
        }
    }

    private static void assertCall(String uri) throws Exception {
        assertEquals(uri, started(Intent.ACTION_CALL));
    }

    /** The data of the next activity started with this action (others started before it are passed over). */
    private static String started(String action) throws Exception {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // Each poll removes one started activity, so earlier ones with other actions are dropped.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && action.equals(next[0].getAction()));
        return next[0].getData().toString();
    }

    private static ListView popupList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
    }

    private static View popupItem(int i) {
        // Builds a fresh row from the popup's adapter rather than a laid-out child, so item i can
        // be read and clicked without layout.
        return popupList().getAdapter().getView(i, null, popupList());
    }

    private static List<String> popupItems(int last) {
        List<String> out = new ArrayList<>();
        // The bound is inclusive: popupItems(1) reads items 0 and 1.
        for (int i = 0; i <= last; i++) {
            out.add(((TextView) popupItem(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return out;
    }

    private static int icon(View row) {
        // The resource id the call-type icon was created from, for comparing with R.drawable
        // values.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_call_type)).getDrawable()).getCreatedFromResId();
    }

    /** The texts the list shows, row by row, after a layout pass. */
    private static List<String> texts(View view) {
        // Runs main-looper work queued within 50 ms so list updates and layout finish before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return TestLauncher.texts(view);
    }
}
