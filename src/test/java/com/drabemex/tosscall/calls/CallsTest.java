/*
 * Drives the app's call handling on a Robolectric device set up through TestDevice. Each test
 * signs a user up, then feeds PHONE_STATE broadcasts, call-log rows or new contacts into the
 * shadow system. It then checks the overlay, the toast, started dial intents, local rows and the
 * requests the fake server received. The phone helper is the shared step: it broadcasts a state,
 * drains the main looper, runs the services that started and advances the clock 200 ms. Checks
 * poll with TestDevice.waitUntil because the asserted effects appear only after services run or
 * the clock moves.
 */
package com.drabemex.tosscall.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkRecentCallLog;
import com.drabemex.tosscall.host.TossCallServer;
import com.drabemex.tosscall.service.ContactsObserver;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.ContactsLoader;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J20-J22: call states, placed calls, call-log and contacts changes, as the device delivers them. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * VN is the contact that rings or is dialled; KR is the peer asked for a call back and, in the
     * last test, a new contact.
     */
    private static final String VN = "+84901234567", KR = "+821012345678";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets TestDevice after every test, so the sign-up, provider rows and server it holds do not
     * carry into the next test.
     */
    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    @Test
    public void skUserBouncesARingingContactBackWithBoomerang() throws Exception {
        // The true argument gives an SK-user device, as in the other skUser tests; the contact is
        // then copied from the provider into the local table.
        TestDevice.signedUp(true);
        long contId = TestDevice.provider.addContact("Lan", VN);
        new ContactsLoader(app, false, DbQueries::insertContacts).execute(new Intent().putExtra("CONTACT_TYPE", 2));
        // Waits for the row the loader writes, found by the id the provider returned, before any
        // call is simulated.
        TestDevice.waitUntil(() -> DbQueries.selectContactByContId(contId) != null);

        phone(TelephonyManager.EXTRA_STATE_RINGING, VN);
        // The card for a ringing contact names the caller's country, worked out from the +84
        // number.
        assertTrue(text(R.id.tv_boomerang_content).contains("Vietnam"));
        TestDevice.overlay(R.id.iv_boomerang_call).performClick();
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);             // the ringing call ended
        // After the tap and the end of the ringing call, one overlay stays up until the call back
        // is placed.
        assertEquals(1, TestDevice.overlays().size());
        // Six seconds of clock let the delayed call back fire; its dial intent carries the number
        // the app builds from VN, compared here as a whole string, and the overlay then closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("tel:0032184901234567", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(TestDevice.overlays().isEmpty());

        phone(TelephonyManager.EXTRA_STATE_RINGING, VN);            // a second tap cancels
        TestDevice.overlay(R.id.iv_boomerang_call).performClick();
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Only one second passes before the second tap, so it lands while the call back is still
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestDevice.overlay(R.id.iv_boomerang_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Even after the full six seconds, the overlay is gone and no dial intent was queued.
        assertTrue(TestDevice.overlays().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No tap this time: ringing followed by idle removes the card on its own.
        phone(TelephonyManager.EXTRA_STATE_RINGING, VN);            // an unanswered call: its end closes the card
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(TestDevice.overlays().isEmpty());
    }

    @Test
    public void requesterSeesTheCallBackAndTheInCallPanel() throws Exception {
        // false signs up a non-SK user, who asks a KR user for a call back.
        TestDevice.signedUp(false);
        TossCallServer server = TestDevice.server;
        String me = Prefs.getString("USER_PHONE_NUMBER", "");
        // The KR user is added to the server with its encoded number and an operator code, then
        // set to accept this device's number with "Y".
        server.setAccept(server.addUser(PhoneNumberFormatter.encode(KR), "45005", null, null), me, "Y");
        AppUtils.requestTosscall(app, "TYPE_1", PhoneNumberFormatter.encode(KR), me, "1");
        // The request shows an overlay with a status line before any call arrives.
        TestDevice.waitUntil(() -> TestDevice.overlay(R.id.tv_status) != null);

        // The peer ringing back sets status 6; going off hook shows the country of KR; idle then
        // closes every overlay.
        phone(TelephonyManager.EXTRA_STATE_RINGING, KR);
        assertEquals(app.getString(R.string.call_screen_status6), text(R.id.tv_status));
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertEquals("Korea", text(R.id.tv_nation));
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(TestDevice.overlays().isEmpty());
    }

    @Test
    public void placedCallShowsToastAndIsLoggedAndFinished() throws Exception {
        TestDevice.signedUp(true);
        long contId = TestDevice.provider.addContact("Lan", VN);
        // Collects each call-log refresh broadcast, so the test can show below that the list is
        // refreshed once.
        List<String> refreshes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent.getAction());
            }
        }, new IntentFilter("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST"));
        // Places a call to the contact Lan: the toast shows her name, country and flag, and the
        // dial intent goes to a fixed number rather than VN.
        AppUtils.requestDtmfCall(app, 1, VN, PhoneNumberFormatter.encode(VN), false, contId);
        TestDevice.waitUntil(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Vietnam", ((TextView) toast.findViewById(R.id.tv_nation)).getText().toString());
        assertEquals("Calling Lan for free.", ((TextView) toast.findViewById(R.id.tv_oem_top_content)).getText().toString());
        assertNotNull(((ImageView) toast.findViewById(R.id.iv_flag)).getDrawable());
        assertEquals("tel:1800-0100", shadowOf(app).getNextStartedActivity().getDataString());

        // A second start of the call-log service while the first is still watching still yields a
        // single refresh below.
        AppUtils.startCallLogService(app);                          // started again before the call ends (a redial)
        TestDevice.runServices();
        // The device's log gets the dialled digits as an outgoing 60 s call; the app records it
        // under Lan's name and her encoded VN number.
        TestDevice.provider.addCallLog("18000100", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), 60, null);
        // Waits until running services starts none, which means the call-log work has finished.
        TestDevice.waitUntil(() -> TestDevice.runServices().isEmpty());
        SkRecentCallLog row = DbQueries.selectRecentCallList().get(0);
        assertEquals("Lan", row.getName());
        assertEquals(PhoneNumberFormatter.encode(VN), row.getPhoneNumber());
        assertEquals(1, refreshes.size());
        assertTrue(TestDevice.server.lastRequest("/tosscall/finish").contains(PhoneNumberFormatter.encode(VN)));
        // After handling the row, the service reported the finish to the server, cleared the
        // running flag and unregistered its CallLog observer.
        assertFalse(MyApplication.callLogObserverRunning);
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());
    }

    @Test
    public void skUserUploadsAcceptListOnContactsChange() throws Exception {
        String before = watchContacts(true), user = Prefs.getString("USER_ID", "");
        MyApplication.isContactsProcessing = true;                 // changes made while a sync runs are skipped
        TestDevice.provider.addContact("Kim", "+84901111111");
        // Lets everything settle, so a skipped change would have had its chance to send an accept
        // list.
        TestDevice.settle();
        assertNull(TestDevice.server.lastRequest("/accept/list"));
        MyApplication.isContactsProcessing = false;
        TestDevice.provider.addContact("Lan", VN);
        // Once syncing is allowed again, the next change uploads both contacts, Kim included, with
        // Lan flagged "N".
        TestDevice.waitUntil(() -> TestDevice.server.acceptList(user).size() == 2);
        assertEquals("N", TestDevice.server.acceptList(user).get(PhoneNumberFormatter.encode(VN)));
        // The reference comparison is deliberate: any new relationship request replaces the String
        // held in before, even if its text is the same.
        TestDevice.waitUntil(() -> TestDevice.server.lastRequest("/relationship") != before);
    }

    @Test
    public void otherUserRefreshesRelationshipsOnContactsChange() throws Exception {
        String first = watchContacts(false);
        TestDevice.openMain();                                      // opened again at once, while the first load ends
        // Waits past the first request, then keeps the latest one as the baseline, so only the
        // contact addition can change it.
        TestDevice.waitUntil(() -> TestDevice.server.lastRequest("/relationship") != first);
        String before = TestDevice.server.lastRequest("/relationship");
        TestDevice.provider.addContact("Kim", KR);
        TestDevice.waitUntil(() -> TestDevice.server.lastRequest("/relationship") != before);
        // The new request carries the added contact's encoded number.
        assertTrue(TestDevice.server.lastRequest("/relationship").contains(PhoneNumberFormatter.encode(KR)));
    }

    /** The main screen starts the contacts watch; returns the relationship request it made (a later one is another String). */
    private String watchContacts(boolean sk) throws Exception {
        // sk picks either the SK or the non-SK sign-up before the main screen opens.
        TestDevice.openMain(sk);
        TestDevice.waitUntil(() -> TestDevice.server.lastRequest("/relationship") != null);
        // runServices returns the class names of the services it ran; ContactsObserver among them
        // shows the watch has started.
        assertTrue(TestDevice.runServices().contains(ContactsObserver.class.getName()));
        return TestDevice.server.lastRequest("/relationship");
    }

    /** The system's PHONE_STATE broadcast, then what it does with the services the app starts or stops. */
    private void phone(String state, String number) throws Exception {
        // For OFFHOOK and IDLE the callers pass null as the incoming number.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The receiver runs on the main looper first; only then are the services it started run,
        // and the 200 ms that follow let their short delayed posts execute.
        shadowOf(Looper.getMainLooper()).idle();
        TestDevice.runServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String text(int id) {
        // Reads a TextView from the app's overlay by its id.
        return ((TextView) TestDevice.overlay(id)).getText().toString();
    }
}
