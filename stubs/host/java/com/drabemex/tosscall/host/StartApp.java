/*
 * The start command: runs the app under Robolectric from its launcher screen (MainActivity), as a new user on an SK
 * SIM, against TossCallServer on 127.0.0.1. Permissions and the overlay permission are granted; the user answers
 * each startup screen (language, tutorial, terms and join, accept list) and what each screen shows is printed,
 * until the main screen with its tabs.
 *
 *     mvn -q test -Dtest=StartApp
 */
package com.drabemex.tosscall.host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.TestLauncher;
import com.drabemex.tosscall.ui.activity.AccessTermsActivity;
import com.drabemex.tosscall.ui.activity.LanguageSelectActivity;
import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.activity.TossCallSettingActivity;
import com.drabemex.tosscall.ui.activity.TutorialActivity;
import com.drabemex.tosscall.util.PhoneNumberFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TossCallServer server = TestDevice.setUp("45005", "01012345678");
        TestDevice.provider.addContact("Lan", "+84901234567");
        server.addUser(PhoneNumberFormatter.encode("+84901234567"), "45204", null, null);
        try {
            MainActivity main = TestLauncher.start(StartApp::answer);
            TestDevice.waitUntil(() -> TestLauncher.texts(main.getWindow().getDecorView()).contains("Lan"));
            show(main, main.getWindow().getDecorView());
        } finally {
            TestDevice.tearDown();
        }
    }

    /** The new user: picks English, starts after the tutorial, agrees to all terms, keeps every contact accepted. */
    private static boolean answer(Activity screen, Dialog dialog) throws Exception {
        if (dialog != null) {
            show(dialog, dialog.getWindow().getDecorView());
            TestLauncher.tap(dialog.getWindow().getDecorView(), screen.getString(R.string.dialog_ok));
            return true;
        }
        View view = screen.getWindow().getDecorView();
        if (screen instanceof LanguageSelectActivity) {
            show(screen, view);
            TestLauncher.tap(view, screen.getString(R.string.lang2));
            TestLauncher.tap(view, screen.getString(R.string.dialog_ok));
        } else if (screen instanceof TutorialActivity) {
            show(screen, view);
            TestLauncher.tap(view, screen.getString(R.string.tutorial_start));
        } else if (screen instanceof AccessTermsActivity) {
            TestDevice.waitUntil(() -> screen.findViewById(R.id.ll_term1).isShown());
            show(screen, view);
            screen.findViewById(R.id.cb_all).performClick();
            screen.findViewById(R.id.btn_next).performClick();
        } else if (screen instanceof TossCallSettingActivity) {
            TestDevice.waitUntil(() -> TestLauncher.texts(view).contains("Lan"));
            show(screen, view);
            TestLauncher.tap(view, screen.getString(R.string.dialog_ok));
        } else {
            return false;
        }
        return true;
    }

    private static void show(Object screen, View view) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n   " + String.join("\n   ", TestLauncher.texts(view)));
    }
}
