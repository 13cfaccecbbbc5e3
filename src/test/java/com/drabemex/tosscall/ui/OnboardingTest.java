/*
 * Runs the first-run screens under Robolectric, with a SplashActivity starting each one for a
 * result. The helpers next and back play the user's part: next opens the screen that splash
 * started, and back hands that screen's result back. start sets up a fresh device for an operator
 * and number and passes the language screen. terms continues through the tutorial to the terms
 * screen for operator "45005", and join agrees to every term and waits for the popup that follows.
 * The tests then check what the test server recorded, what Prefs holds and how stored contacts
 * were rewritten. Request codes run 4 for language, 5 for the tutorial, 6 for terms and 7 for the
 * accept list.
 */
package com.drabemex.tosscall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.host.TossCallServer;
import com.drabemex.tosscall.network.NetBgService;
import com.drabemex.tosscall.ui.activity.AccessTermsActivity;
import com.drabemex.tosscall.ui.activity.LanguageSelectActivity;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.activity.SplashActivity;
import com.drabemex.tosscall.ui.activity.TossCallSettingActivity;
import com.drabemex.tosscall.ui.activity.TutorialActivity;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** J2-J5: the first-run screens as the startup chain opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Numbers in international form; they are passed through PhoneNumberFormatter.encode wherever
     * the test server is asked about a user.
     */
    private static final String VN = "+84901234567", KR = "+821012345678", CN = "+8613800138000", JP = "+819012345678";
    /**
     * Set by start, or taken from TestDevice.server when a test signs up without going through the
     * chain.
     */
    private TossCallServer server;
    /**
     * The activity whose started-for-result intents next reads and to which back returns results.
     */
    private Activity splash;

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the chain on a fresh device and chooses a language (row 1-4) on its language screen. */
    private void start(String operator, String number, int langRow) throws Exception {
        server = TestDevice.setUp(operator, number);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LanguageSelectActivity lang = next(LanguageSelectActivity.class, 4);
        // langRow 1 to 4 picks layout_lang1 to layout_lang4 through index langRow - 1; for
        // example, row 4 picks layout_lang4.
        lang.findViewById(new int[]{R.id.layout_lang1, R.id.layout_lang2, R.id.layout_lang3, R.id.layout_lang4}[langRow - 1]).performClick();
        lang.findViewById(R.id.btn_ok).performClick();
        back(lang);
    }

    /** Runs the chain until it opens the next screen, checks it and its request code, and opens it. */
    private <T extends Activity> T next(Class<T> cls, int requestCode) throws Exception {
        // A one-element array, so the waitUntil lambda can store the intent it found, since a
        // lambda cannot assign a plain local.
        ShadowActivity.IntentForResult[] r = {null};
        // Polls because splash starts the next screen only after its current step finishes, not
        // straight after the previous result.
        TestDevice.waitUntil(() -> (r[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        assertEquals(cls.getName(), r[0].intent.getComponent().getClassName());
        assertEquals(requestCode, r[0].requestCode);
        return Robolectric.buildActivity(cls, r[0].intent).setup().get();
    }

    /** Hands a finished screen's result back to the chain. */
    private void back(Activity a) throws Exception {
        TestDevice.waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The finished screen's own intent is the one splash started, so it matches splash's
        // pending request, and the screen's result data travels with it.
        shadowOf(splash).receiveResult(a.getIntent(), Activity.RESULT_OK, shadowOf(a).getResultIntent());
    }

    /** An SK user's way to the terms screen (the SK tutorial joins no one). */
    private AccessTermsActivity terms() throws Exception {
        // The three contacts added next use different number forms. They are in place before the
        // join rewrites contacts, and the 00321 test checks each one.
        start("45005", KR, 2);
        TestDevice.provider.addContact("Lan", "+84 90 123 4567");
        TestDevice.provider.addContact("Wei", "001 86 138 0013 8000");
        TestDevice.provider.addContact("Mom", "010-9876-5432");
        TutorialActivity tutorial = next(TutorialActivity.class, 5);
        tutorial.findViewById(R.id.rl_bottom_btn).performClick();
        back(tutorial);
        AccessTermsActivity terms = next(AccessTermsActivity.class, 6);
        // Waits until the third term's row is visible, which shows that the terms have been loaded
        // onto the screen.
        TestDevice.waitUntil(() -> terms.findViewById(R.id.ll_term3).getVisibility() == View.VISIBLE);
        return terms;
    }

    /** Agrees to all terms and goes on; returns the popup that follows the join and the contacts rewrite. */
    private Dialog join(AccessTermsActivity terms) throws Exception {
        // cb_all ticks every term. The popup comes only after the join and the contacts rewrite,
        // so the wait looks for a PopupDialog that is showing.
        terms.findViewById(R.id.cb_all).performClick();
        terms.findViewById(R.id.btn_next).performClick();
        TestDevice.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The indicator dots as shown: each one's image. */
    private static String dots(LinearLayout dots) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dots.getChildCount(); i++) {
            Drawable d = ((ImageView) dots.getChildAt(i)).getDrawable();
            // A dot without a drawable gets 0 and prints "-"; three dots with the first page
            // current read "on off off".
            int res = d == null ? 0 : shadowOf(d).getCreatedFromResId();
            sb.append(i > 0 ? " " : "").append(res == R.drawable.img_page_on ? "on" : res == R.drawable.img_page_off ? "off" : "-");
        }
        return sb.toString();
    }

    @Test
    public void languageChosenFirstThenChangedFromMenu() throws Exception {
        start("45204", VN, 4);
        TutorialActivity tutorial = next(TutorialActivity.class, 5);
        // Choosing row 4 sets the tutorial button to that language's text, and after the tutorial
        // the server records "vi" for the new user.
        assertEquals("Bắt đầu", text(tutorial, R.id.rl_bottom_btn));
        tutorial.findViewById(R.id.rl_bottom_btn).performClick();
        back(tutorial);
        String userId = server.userIdOf(PhoneNumberFormatter.encode(VN));
        assertEquals("vi", server.langOf(userId));

        // drawer item 102
        LanguageSelectActivity lang = Robolectric.buildActivity(LanguageSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageSelectActivity.class).putExtra("FROM_MENU", true)).setup().get();
        lang.findViewById(R.id.layout_lang3).performClick();
        lang.findViewById(R.id.btn_ok).performClick();
        // The language screen only starts NetBgService, and Robolectric does not run started
        // services on its own. The test builds the service from that intent and runs one start
        // command, which sends "zh" to the server.
        Robolectric.buildService(NetBgService.class, shadowOf(lang).getNextStartedService()).create().startCommand(0, 1);
        TestDevice.waitUntil(() -> "zh".equals(server.langOf(userId)));
        Intent main = shadowOf(lang).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is reopened with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A tutorial built afterwards with no intent shows the new language's text, so the choice
        // outlives the language screen.
        TutorialActivity later = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals("开始使用", text(later, R.id.rl_bottom_btn));
    }

    @Test
    public void tutorialPagesThenNonSkUserJoins() throws Exception {
        start("45204", VN, 2);
        TutorialActivity tutorial = next(TutorialActivity.class, 5);
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.view_pager);
        LinearLayout dots = (LinearLayout) tutorial.findViewById(R.id.indicator_container);
        // One page and one dot each; the current page's dot is on, and moving to page index 2
        // moves it to the last dot.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertEquals("on off off", dots(dots));
        pager.setCurrentItem(2);
        assertEquals("off off on", dots(dots));

        // For this operator the tutorial button completes the join: USER_ID then holds the id the
        // server issued for VN, and VIEW_TUTORIAL is set.
        tutorial.findViewById(R.id.rl_bottom_btn).performClick();
        back(tutorial);
        assertEquals(server.userIdOf(PhoneNumberFormatter.encode(VN)), Prefs.getString("USER_ID", ""));
        assertTrue(Prefs.getBoolean("VIEW_TUTORIAL", false));
        // Once the last screen has returned its result, splash itself finishes with RESULT_OK.
        TestDevice.waitUntil(splash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void skUserAgreesToTermsJoinsAndContactsGet00321() throws Exception {
        AccessTermsActivity terms = terms();
        assertEquals("Terms of service (required)", text(terms, R.id.tv_sub_title1));
        assertEquals("Marketing information", text(terms, R.id.tv_sub_title3));
        // Ticking only cb_agree1 is refused with the access-terms toast, and no join request
        // reaches the server.
        terms.findViewById(R.id.cb_agree1).performClick();
        terms.findViewById(R.id.btn_next).performClick();
        assertEquals(terms.getString(R.string.toast_error_access_terms), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("/join"));

        Dialog popup = join(terms);
        assertEquals(terms.getString(R.string.popup_00321_change_msg), ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(server.userIdOf(PhoneNumberFormatter.encode(KR)), Prefs.getString("USER_ID", ""));
        assertTrue(Prefs.getBoolean("ALLOW_AGREEMENT", false));
        // The join request lists all three terms, each with agreeYN "Y".
        assertTrue(server.lastRequest("/join").contains("\"termList\":[{\"termId\":1,\"agreeYN\":\"Y\"},{\"termId\":2,\"agreeYN\":\"Y\"},{\"termId\":3,\"agreeYN\":\"Y\"}]"));
        // Rewrites: "+84 90 123 4567" becomes "00321 84 90 123 4567", and "001 86 138 0013 8000"
        // becomes "00321 86 138 0013 8000". "010-9876-5432" stays as it was.
        assertEquals("[00321 84 90 123 4567]", TestDevice.provider.numbers(1).toString());
        assertEquals("[00321 86 138 0013 8000]", TestDevice.provider.numbers(2).toString());
        assertEquals("[010-9876-5432]", TestDevice.provider.numbers(3).toString());
        popup.findViewById(R.id.tv_ok).performClick();
        back(terms);
        // After the popup's tv_ok and the terms result, the chain opens the accept-list screen
        // with request code 7.
        next(TossCallSettingActivity.class, 7);
    }

    @Test
    public void firstRunAcceptListSentWithEachChoice() throws Exception {
        AccessTermsActivity terms = terms();
        join(terms).findViewById(R.id.tv_ok).performClick();
        back(terms);
        TossCallSettingActivity setting = next(TossCallSettingActivity.class, 7);
        // Lan and Wei are listed and Mom is not; tapping Wei's box leads the server to hold Lan
        // "Y" and Wei "N".
        toggleAndComplete(setting, "[Lan, Wei]", "Wei");
        back(setting);
        assertEquals(choices("Y", "N"), server.acceptList(Prefs.getString("USER_ID", "")));
        // Completing the accept list sets SET_TOSSCALL, and splash then finishes the chain.
        assertTrue(Prefs.getBoolean("SET_TOSSCALL", false));
        TestDevice.waitUntil(splash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void acceptListFromMenuSendsEachChoiceAndReloadsContacts() throws Exception {
        // signedUp(true) puts a joined user in place without the chain, so the server comes from
        // TestDevice.
        TestDevice.signedUp(true);
        server = TestDevice.server;
        String me = Prefs.getString("USER_ID", ""), lan = PhoneNumberFormatter.encode(VN), wei = PhoneNumberFormatter.encode(CN);
        server.addUser(lan, "45204", null, null);
        server.addUser(wei, "46000", null, null);
        server.setAccept(me, lan, "Y");
        server.setAccept(me, wei, "N");
        server.setAccept(me, PhoneNumberFormatter.encode(JP), "N");     // no member: state "0", not listed but sent
        // These contacts are stored already in the prefixed form that the join rewrite produces.
        TestDevice.provider.addContact("Lan", "00321 84 90 123 4567");
        TestDevice.provider.addContact("Wei", "00321 86 138 0013 8000");
        TestDevice.provider.addContact("Taro", "00321 81 90 1234 5678");
        MainActivity main = TestDevice.openMain();
        // Waits until all three contacts are stored locally before the menu is opened.
        TestDevice.waitUntil(() -> DbQueries.selectContactsList().size() == 3);
        Prefs.putBoolean("SET_TOSSCALL", false);               // to see the screen set it again

        TestLauncher.tap(TestLauncher.openMenu(main), main.getString(R.string.menu_child_title21));   // item 201
        TossCallSettingActivity setting = Robolectric.buildActivity(TossCallSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Only server members are listed, so Taro's number is not shown; tapping Wei's box turns
        // his stored "N" into "Y".
        toggleAndComplete(setting, "[Lan, Wei]", "Wei");
        TestDevice.waitUntil(setting::isFinishing);
        // Expected list: Lan and Wei "Y"; the JP entry keeps its "N".
        Map<String, String> expected = choices("Y", "Y");
        expected.put(PhoneNumberFormatter.encode(JP), "N");
        assertEquals(expected, server.acceptList(me));
        assertTrue(Prefs.getBoolean("SET_TOSSCALL", false));
        // REQUEST_RELATIONSHIP: the main screen reloads its contacts (rewriting their rows), Wei now a toss contact
        TestDevice.waitUntil(() -> DbQueries.selectContactByPhoneNumber(wei) != null && "1".equals(DbQueries.selectContactByPhoneNumber(wei).getState()));
    }

    /** On the accept list: checks the contacts listed, taps one's check box, then the complete button. */
    private static void toggleAndComplete(TossCallSettingActivity setting, String names, String name) throws Exception {
        RecyclerView list = (RecyclerView) setting.findViewById(R.id.recyclerView);
        // Waits until the row count matches the names: "[Lan, Wei]" splits on commas into 2.
        TestDevice.waitUntil(() -> list.getChildCount() == names.split(",").length);
        // LinkedHashMap keeps the display order, so keySet's text, such as "[Lan, Wei]", checks
        // both the names and their order. Two rows with the same name would merge into one key and
        // fail that check.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString(), list.getChildAt(i));
        }
        assertEquals(names, rows.keySet().toString());
        rows.get(name).findViewById(R.id.cb_toss).performClick();
        // The complete button is taken as the last child of the layout root inside
        // android.R.id.content.
        ViewGroup screen = (ViewGroup) ((ViewGroup) setting.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(screen.getChildCount() - 1).performClick(); // the complete button
    }

    /** The accept list as the server keeps it: Lan's and Wei's choices. */
    private static Map<String, String> choices(String lan, String wei) {
        // Keys are the encoded numbers, as the server keeps them; Map equality ignores insertion
        // order, so extra entries such as JP's can be added to the result.
        Map<String, String> m = new LinkedHashMap<>();
        m.put(PhoneNumberFormatter.encode(VN), lan);
        m.put(PhoneNumberFormatter.encode(CN), wei);
        return m;
    }
}
