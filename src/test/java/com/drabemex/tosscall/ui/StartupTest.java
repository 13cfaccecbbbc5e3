/*
 * Drives app start-up under Robolectric: each test shapes the device and Prefs through TestDevice,
 * launches MainActivity with TestLauncher, and checks where the gate chain stopped through
 * TestLauncher.stoppedAt. The gate tests share assertEndsWith, which signs up a user and applies
 * one device change. It then launches with a callback that answers nothing and denies any runtime
 * permission the stopped screen asked for. Last, it checks either the open dialog's text or the
 * latest toast together with a finishing MainActivity.
 */
package com.drabemex.tosscall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.ui.activity.LanguageSelectActivity;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** J1: MainActivity starts the splash, whose gate chain ends at the main screen or at the first gate that fails. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Application context, used to read resource strings and reach system services in every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, and leaves the clean-up of device
        // state to TestDevice.
        TestDevice.tearDown();
    }

    /** An SK user (language, tutorial, terms and accept list done before) on a new SIM that gives no number. */
    @Test
    public void chainReachesMainScreen() throws Exception {
        // Operator 45005 with an empty line number, so the SIM reports no phone number and the
        // splash has to ask the user for it.
        TestDevice.setUp("45005", "");
        Prefs.putString("SELECTED_LANGUAGE", "en");    // screens other jobs test, done on an earlier start
        for (String done : new String[]{"VIEW_TUTORIAL", "ALLOW_AGREEMENT", "SET_TOSSCALL"}) {
            Prefs.putBoolean(done, true);
        }
        // typeNumber is the launcher's callback: it fills and confirms only the phone-number
        // dialog and returns false for every other screen or dialog.
        MainActivity main = TestLauncher.start(StartupTest::typeNumber);
        // The screen the chain stopped at must have set RESULT_OK as its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(TestLauncher.stoppedAt).getResultCode());
        // The typed number is expected in Prefs in the form PhoneNumberFormatter.encode gives for
        // +821012345678.
        assertEquals(PhoneNumberFormatter.encode("+821012345678"), Prefs.getString("USER_PHONE_NUMBER", ""));
        assertEquals("20180301000000", Prefs.getString("LAST_FARE_UPDATED_DT", ""));
        // Reaching the main screen is shown by its tab strip holding the third tab's title.
        assertTrue(TestLauncher.texts(main.findViewById(R.id.sliding_tabs)).contains(app.getString(R.string.title_tab3)));
    }

    @Test
    public void airplaneModeEndsWithToast() throws Exception {
        // Setting the global airplane flag to 1 must stop the chain with the airplane toast.
        assertEndsWith(R.string.toast_error_airplane, () -> Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1));
    }

    @Test
    public void noNetworkEndsWithToast() throws Exception {
        // A null active network means no connection, which must end with the network toast.
        assertEndsWith(R.string.toast_error_network, () -> shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null));
    }

    @Test
    public void noSimEnds() throws Exception {
        // An empty network operator string must end the chain with the mdn toast.
        assertEndsWith(R.string.toast_error_mdn, () -> telephony().setNetworkOperator(""));
    }

    @Test
    public void deniedPermissionShowsSettingsDialog() throws Exception {
        // With READ_CONTACTS denied, assertEndsWith also denies the runtime request and must then
        // find the permission dialog.
        assertEndsWith(R.string.dialog_permission_check, () -> shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS));
        ((AlertDialog) TestLauncher.openDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestDevice.waitUntil(() -> true);
        // Reads the next activity started for a result, which the positive button must have
        // started with the settings action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(TestLauncher.stoppedAt).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void noOverlayPermissionShowsItsPopup() throws Exception {
        // With drawing over other apps not allowed, the chain must end on the overlay-permission
        // popup.
        assertEndsWith(R.string.popup_msg_overay_permission, () -> ShadowSettings.setCanDrawOverlays(false));
    }

    @Test
    public void oldAppShowsUpdateDialog() throws Exception {
        // With 99.0 as the lowest version the server accepts, the app counts as outdated and must
        // show the update dialog.
        assertEndsWith(R.string.dialog_app_update, () -> TestDevice.server.setLowestVersion("99.0"));
    }

    /** J7: a joined, agreed SK user's SIM now gives another number: the data is reset and the chain runs again as for a new user. */
    @Test
    public void changedNumberResetsDataAndRunsChainAgain() throws Exception {
        TestDevice.signedUp(true);
        // A line number other than the one stored at sign-up is what makes the SIM report a
        // changed number.
        telephony().setLine1Number("01099998888");
        // A callback that answers no screen or dialog, so the chain runs until something blocks
        // it.
        TestLauncher.start((screen, dialog) -> false);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.toast_error_changed_number)));
        // The reset clears the user id and the agreement flag, stores the SIM's new number
        // encoded, and sends the chain back to language selection.
        assertEquals("", Prefs.getString("USER_ID", ""));
        assertFalse(Prefs.getBoolean("ALLOW_AGREEMENT", false));
        assertEquals(PhoneNumberFormatter.encode("+821099998888"), Prefs.getString("USER_PHONE_NUMBER", ""));
        assertTrue(TestLauncher.stoppedAt instanceof LanguageSelectActivity);
    }

    /** Starts the app on a device changed as given; the chain ends with the given toast (and the app closes) or dialog. */
    private void assertEndsWith(int text, Runnable change) throws Exception {
        // Starting from a signed-up user lets the earlier gates pass, so only the given change can
        // stop the chain.
        TestDevice.signedUp(true);
        change.run();
        MainActivity main = TestLauncher.start((screen, dialog) -> false);
        // A non-null request means the stopped screen asked for a runtime permission; denying it
        // is what leads to the dialog.
        PermissionsRequest asked = shadowOf(TestLauncher.stoppedAt).getLastRequestedPermission();
        if (asked != null) {    // the user denies it
            // Takes the pending started-for-result entry off the shadow's queue, so a later check
            // sees only what the dialog's button starts.
            shadowOf(TestLauncher.stoppedAt).getNextStartedActivityForResult();
            // Passes back one denied result for the request's own code and permissions.
            TestLauncher.stoppedAt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            TestDevice.waitUntil(() -> TestLauncher.openDialog() != null);
        }
        // An open dialog is searched for the text; with no dialog the gate must have ended with
        // that toast and a finishing MainActivity.
        Dialog dialog = TestLauncher.openDialog();
        if (dialog != null) {
            assertTrue(TestLauncher.texts(dialog.getWindow().getDecorView()).contains(app.getString(text)));
        } else {
            assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
            assertTrue(main.isFinishing());
        }
    }

    private ShadowTelephonyManager telephony() {
        // Shadow of the system TelephonyManager, through which tests change the SIM's operator and
        // line number.
        return shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** The user types the own number into the phone dialog the splash shows. */
    private static boolean typeNumber(Activity screen, Dialog dialog) {
        // No dialog, or a dialog without the phone field, is left unanswered by returning false.
        if (dialog == null || dialog.findViewById(R.id.et_phonenumber) == null) {
            return false;
        }
        ((EditText) dialog.findViewById(R.id.et_phonenumber)).setText("+821012345678");
        dialog.findViewById(R.id.tv_ok).performClick();
        return true;
    }
}
