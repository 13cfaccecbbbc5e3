/*
 * Runs push flows end to end between the app and the fake TossCallServer. device() signs a user
 * up, opens the main screen and waits until the server holds a push id, which it stores in token.
 * peer() adds a second user and an accept relation. The server queues pushes that deliver() hands
 * to the app: through the GCM listener service on an SK device, and through a Baidu message
 * broadcast otherwise. Checks read overlay and notification texts, stored rows, server call states
 * and the last request the server got on a path, while until() keeps running started services as
 * it polls.
 */
package com.drabemex.tosscall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.host.TossCallServer;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.view.TitleBar;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.push.DataPush;
import com.google.android.gms.iid.InstanceID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * PEER_VN calls the SK device in the tests that use device(true); PEER_SK is the peer the
     * non-SK device asks.
     */
    private static final String PEER_VN = PhoneNumberFormatter.encode("+84901234567"), PEER_SK = PhoneNumberFormatter.encode("+821099998888");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in creation order by the listener below; ringing() looks only at the first entry.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private TossCallServer server;
    /**
     * The push id the server holds for this device's user, set by device().
     */
    private String token;

    @Before
    public void ringtones() {
        // Every media source reports a 30 000 ms length and no preparation delay, so a ringtone is
        // ready at once and keeps playing through each step of a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);  // a call in the wrong state throws, as on a device
        });
    }

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    private String me() {
        // Returns an empty string when no number is stored.
        return Prefs.getString("USER_PHONE_NUMBER", "");
    }

    /** A signed-up device on its main screen (with the given contacts), registered for pushes: GCM on SK, else Baidu. */
    private MainActivity device(boolean sk, String... contacts) throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Play services are present only in the SK case, so the app has GCM to register with;
        // otherwise the package is removed.
        if (sk) shadowOf(app.getPackageManager()).installPackage(gms);
        else shadowOf(app.getPackageManager()).deletePackage(gms.packageName);
        TestDevice.signedUp(sk);
        // Every contact gets the name Kim; only the numbers differ.
        for (String number : contacts) TestDevice.provider.addContact("Kim", number);
        MainActivity main = TestDevice.openMain();
        server = TestDevice.server;
        // The lambda stores the push id in token as it polls, so token is set once the server has
        // one for the user.
        until(() -> (token = server.pushIdOf(AppUtils.getUserId())) != null);
        return main;
    }

    /** Idles the device, running the services it starts (registration, background network...), until cond holds. */
    private void until(Callable<Boolean> cond) throws Exception {
        TestDevice.waitUntil(() -> {
            // Services started since the last poll are run before each check.
            TestDevice.runServices();
            return cond.call();
        });
    }

    /** Lets the clock run until the overlay has gone. */
    private void closes() throws Exception {
        until(() -> {
            // Each poll moves the clock forward one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestDevice.overlays().isEmpty();
        });
    }

    /** Hands the server's pushes for this device to the app: GCM on an SK device, Baidu otherwise. */
    private void deliver() {
        // Takes the pushes the server holds for this device's token.
        deliver(server.takePushes(token));
    }

    private void deliver(List<String> pushes) {
        for (String push : pushes) {
            // The route is chosen per push from the SIM check: the GCM service gets the header and
            // data parts as separate extras and one start command, while the Baidu receiver gets
            // the whole string.
            if (AppUtils.isSkSim(app)) {
                Robolectric.buildService(MyGcmListenerService.class, new Intent(app, MyGcmListenerService.class)
                        .putExtra("header", TossCallServer.part(push, "header"))
                        .putExtra("data", TossCallServer.part(push, "data"))).create().startCommand(0, 1);
            } else {
                app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
                        .setPackage(app.getPackageName()).putExtra("message_string", push));
            }
        }
        // Drains the main looper so that work the handlers posted runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user with the given number who has the server send it pushes, and accepts/is accepted by this device. */
    private String peer(String mdn, String operator) {
        String id = server.addUser(mdn, operator, "10", "peer");
        // The accept row always comes from the SK side: on an SK device this device's user accepts
        // the peer's mdn; otherwise sk equals id and the peer accepts me().
        String sk = AppUtils.isSkSim(app) ? server.userIdOf(me()) : id;
        server.setAccept(sk, sk.equals(id) ? me() : mdn, "Y");
        return id;
    }

    /** The peer asks this (SK) device for a toss call back on the peer's number; returns the call id. */
    private int tossRequest(String peerId) {
        // The peer's request names this device as mdn and PEER_VN as the number to be called back
        // on.
        String answer = server.request("/tosscall/request", peerId,
                "{\"mdn\":\"" + me() + "\",\"receiveMdn\":\"" + PEER_VN + "\"}");
        deliver();
        // Pulls out the digits after "callId": in the answer; for example, an answer holding
        // "callId":17 gives 17.
        return Integer.parseInt(answer.replaceAll(".*\"callId\":(\\d+).*", "$1"));
    }

    private String text(int id) {
        return ((TextView) TestDevice.overlay(id)).getText().toString();
    }

    private static String text(Notification n) {
        // The body text the notification shows.
        return n.extras.getString(Notification.EXTRA_TEXT);
    }

    private boolean ringing() {
        // False until the app has created a player; later players are not checked.
        return !players.isEmpty() && players.get(0).isPlaying();
    }

    /** Drags a call circle out past its edge and lets go. */
    private void drag(int id) {
        View v = TestDevice.overlay(id);
        // All three events share one timestamp: down at (1, 1), then move and up at (400, 400), in
        // the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], e[1], 0));
        }
    }

    private String last(String path) {
        // The body of the last request the server got on the path, or null if there was none.
        return server.lastRequest(path);
    }

    // J17: GCM token or Baidu channel id goes to /push/update; a reset deletes the GCM token.
    @Test
    public void pushRegistration() throws Exception {
        device(true);
        String sender = app.getString(R.string.gcm_defaultSenderId);
        // The token on the server is the one InstanceID gives for the app's sender id and the
        // "GCM" scope.
        assertEquals(InstanceID.getInstance(app).getToken(sender, "GCM", null), token);
        assertTrue(last("/push/update").contains("\"pushType\":\"10\""));
        TestDevice.closeMain();                      // the main screen is not in front at a data reset (on leaving, the leave screen is)
        AppUtils.clearAppData(app);
        // The reset also removes the stored GCM token, which empties the instance-id preferences.
        until(() -> app.getSharedPreferences("com.google.android.gms.iid", 0).getAll().isEmpty());

        // Same test, now a non-SK device: its token is the channel id Baidu stored, and the update
        // carries a different push type.
        device(false);
        assertEquals(app.getSharedPreferences("com.baidu.android.pushservice", 0).getString("channel_id", null), token);
        assertTrue(last("/push/update").contains("\"pushType\":\"30\""));
    }

    // J18 PS01 on an SK device: overlay with the requester and ringing; accept answers "1" and calls back.
    @Test
    public void incomingRequestAccepted() throws Exception {
        device(true);
        int callId = tossRequest(peer(PEER_VN, "45204"));
        // The ringing overlay shows the peer's number in plus form, its country and status 5.
        assertEquals("+84901234567", text(R.id.tv_phone_number));
        assertEquals("Vietnam", text(R.id.tv_nation));
        assertEquals(app.getString(R.string.call_screen_status5), text(R.id.tv_status));
        assertTrue(ringing());

        drag(R.id.v_call_bg);
        String[] dialled = new String[1];
        // Drains every started activity and keeps the data of the last ACTION_CALL, skipping any
        // other intents queued with it.
        until(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CALL.equals(i.getAction())) dialled[0] = i.getDataString();
            }
            return dialled[0] != null;
        });
        // Accepting is reported with answer type 1 and is followed by a dial to a fixed number and
        // a DTMF request that carries the peer's digits.
        assertEquals("ACCEPTED", server.callState(callId));
        assertTrue(last("/tosscall/response").contains("\"answerType\":\"1\""));
        assertEquals("tel:1800-0100", dialled[0]);
        assertTrue(last("/dtmf/request").contains(PhoneNumberFormatter.encode("84901234567")));
        assertEquals(app.getString(R.string.call_screen_status9), text(R.id.tv_status));
    }

    // J18 PS01 refused, "send push message", a second PS01 answered busy, PS05 closes the overlay.
    @Test
    public void incomingRequestRefusedBusyCancelled() throws Exception {
        device(true);
        String peer = peer(PEER_VN, "45204");
        // Two requests in a row: while the first is still ringing, the second is answered busy and
        // the first stays requested.
        int first = tossRequest(peer), second = tossRequest(peer);
        shadowOf(players.get(0)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);   // the ringtone breaks off
        until(() -> "REJECTED".equals(server.callState(second)));
        assertEquals("REQUESTED", server.callState(first));

        // Dragging the refuse circle rejects without a message type; the overlay then closes and
        // the ringtone stops.
        drag(R.id.v_refuse_bg);
        until(() -> "REJECTED".equals(server.callState(first)));
        assertFalse(last("/tosscall/response").contains("msgType"));
        closes();
        assertFalse(ringing());

        int third = tossRequest(peer);
        // The send-push button rejects the request with message type 1000.
        TestDevice.overlay(R.id.ll_send_push).performClick();
        until(() -> "REJECTED".equals(server.callState(third)));
        assertTrue(last("/tosscall/response").contains("\"msgType\":\"1000\""));
        closes();

        int fourth = tossRequest(peer);
        assertTrue(!TestDevice.overlays().isEmpty() && ringing());
        // The peer cancels the fourth request; its push sets status 7 before the overlay closes.
        server.request("/tosscall/cancel", peer, "{\"callId\":" + fourth + "}");
        deliver();
        assertEquals(app.getString(R.string.call_screen_status7), text(R.id.tv_status));
        closes();
        assertFalse(ringing());
    }

    /** The non-SK device asks the SK peer for a toss call back on its own number, as the contacts list does. */
    private int request(MainActivity main) throws Exception {
        // Waits until an overlay shows, then reads the call id the app stored in Prefs, or 0 if
        // none is stored.
        AppUtils.requestTosscall(main, "TYPE_1", PEER_SK, me(), "1");
        until(() -> !TestDevice.overlays().isEmpty());
        return Prefs.getInt("CALL_ID_FOR_FOREIGN", 0);
    }

    // J19: after /tosscall/request the overlay shows the request with ringback; End cancels and closes it.
    @Test
    public void requestOverlayCancelled() throws Exception {
        MainActivity main = device(false);
        peer(PEER_SK, "45005");
        int callId = request(main);
        // The new request shows status 1 and the request message while a ringback plays.
        assertEquals(app.getString(R.string.call_screen_status1), text(R.id.tv_status));
        assertEquals(app.getString(R.string.call_screen_status_msg_req), text(R.id.tv_msg));
        assertTrue(ringing());

        // The End button cancels the call on the server and closes the overlay.
        TestDevice.overlay(R.id.ll_button).performClick();
        closes();
        assertEquals("CANCELLED", server.callState(callId));
        assertFalse(ringing());
    }

    // J18 PS02 on the requester's device: accepted (then the 25 s wait runs out), rejected, blocked, timeout.
    @Test
    public void answersOnRequestOverlay() throws Exception {
        MainActivity main = device(false);
        peer(PEER_SK, "45005");
        // Each row holds an answer type, the expected status string and the expected message
        // string.
        int[][] answers = {{1, R.string.call_screen_status6, R.string.call_screen_status_msg_call_wait},
                {3, R.string.call_screen_status4, R.string.call_screen_status_msg_other_req_reject},
                {9, R.string.call_screen_status2, R.string.call_screen_status_msg_block},
                {0, R.string.call_screen_status2, R.string.call_screen_status_msg_timeout}};
        for (int[] a : answers) {
            DataPush answer = new DataPush();
            answer.callId = request(main);
            answer.answerType = String.valueOf(a[0]);
            // The answer is queued as a PS02 push to this device's user and delivered at once.
            server.sendPush(server.userIdOf(me()), "PS02", answer);
            deliver();
            assertEquals(app.getString(a[1]), text(R.id.tv_status));
            assertEquals(app.getString(a[2]), text(R.id.tv_msg));
            // Every answer stops the ringback.
            assertFalse(ringing());
            if (a[0] == 1) {
                // An accepted request shows status 11 on its own after 25 s of clock; the others
                // are closed with the button.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
                assertEquals(app.getString(R.string.call_screen_status11), text(R.id.tv_status));
            } else {
                TestDevice.overlay(R.id.ll_button).performClick();
            }
            closes();
        }
        DataPush answer = new DataPush();             // accepted; a new request made meanwhile reuses the overlay
        int accepted = answer.callId = request(main);
        answer.answerType = "1";
        server.sendPush(server.userIdOf(me()), "PS02", answer);
        deliver();
        // A new request made while the accepted overlay is still showing; the stored call id
        // changes once the server has answered it.
        AppUtils.requestTosscall(main, "TYPE_1", PEER_SK, me(), "1");
        until(() -> Prefs.getInt("CALL_ID_FOR_FOREIGN", 0) != accepted);
        answer.callId = Prefs.getInt("CALL_ID_FOR_FOREIGN", 0);
        answer.answerType = "3";
        server.sendPush(server.userIdOf(me()), "PS02", answer);
        deliver();
        // The new call's refusal shows on the same overlay, with the button still visible.
        assertEquals(app.getString(R.string.call_screen_status_msg_other_req_reject), text(R.id.tv_msg));
        assertEquals(View.VISIBLE, TestDevice.overlay(R.id.ll_button).getVisibility());
    }

    // J18 PS03 approval notification and PS51 notice (SK), PS04 acceptance update (non-SK); history and badge.
    @Test
    public void noticesUpdatesAndHistory() throws Exception {
        MainActivity main = device(true);
        // The peer accepts this device's number, which has the server queue a push for it.
        server.request("/accept", peer(PEER_VN, "45204"), "{\"mdn\":\"" + me() + "\"}");
        DataPush notice = new DataPush();
        notice.message = "Service notice";
        server.sendPush(server.userIdOf(me()), "PS51", notice);
        // The same pushes are delivered twice, yet only two notifications and two history rows
        // result.
        List<String> pushes = server.takePushes(token);
        deliver(pushes);
        deliver(pushes);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals(new HashSet<>(Arrays.asList(app.getString(R.string.noti_msg_tosscall_req, "+84901234567"), "Service notice")),
                new HashSet<>(Arrays.asList(text(shown.get(0)), text(shown.get(1)))));
        assertEquals(2, DbQueries.selectPushHistoryList().size());
        TitleBar bar = (TitleBar) main.findViewById(R.id.layout_menu_titlebar);
        // The title bar's last child shows the count of new pushes.
        assertEquals("2", ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString());

        // The same test moves on to a non-SK device that has PEER_SK as a contact.
        device(false, "+821099998888");
        String sk = server.addUser(PEER_SK, "45005", "10", "peer");
        // Waits until the relationship answer has saved the contact, whose state is not yet "1".
        until(() -> DbQueries.selectContactsList().size() == 1);      // the relationship answer saved (state set)
        assertNotEquals("1", DbQueries.selectContactByPhoneNumber(PEER_SK).getState());
        // The SK user accepts this device, and the push that follows sets the contact's state to
        // "1".
        server.request("/accept/single", sk, "{\"mdn\":\"" + me() + "\",\"acceptYN\":\"Y\"}");
        deliver();
        assertEquals("1", DbQueries.selectContactByPhoneNumber(PEER_SK).getState());
    }
}
