package com.drabemex.tosscall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabemex.tosscall.ui.activity.MainActivity;
import com.drabemex.tosscall.ui.dialog.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app from its launcher screen as the system would, with a user who answers each screen and dialog. */
public final class TestLauncher {

    /** What the user does on a screen just opened (dialog null) or on the dialog it shows; false: nothing. */
    public interface User {
        boolean answer(Activity screen, Dialog dialog) throws Exception;
    }

    /** The activity the last start ended in: the splash when it finished or stopped at a dialog, permission request or system screen. */
    public static Activity stoppedAt;

    private TestLauncher() {
    }

    /** Starts MainActivity, runs the splash chain it starts and hands the splash's result back. */
    public static MainActivity start(User user) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentForResult splash = shadowOf(main).getNextStartedActivityForResult();
        stoppedAt = run(splash.intent, user, false);
        if (stoppedAt.isFinishing()) {
            shadowOf(main).receiveResult(splash.intent, shadowOf(stoppedAt).getResultCode(), shadowOf(stoppedAt).getResultIntent());
            TestDevice.waitUntil(() -> true);
        }
        return main;
    }

    /**
     * Runs the app's activity the intent names, and each one it starts for a result, until it finishes or the user
     * leaves it (a screen that waits for the user, when the user does nothing on it).
     */
    private static Activity run(Intent intent, User user, boolean waitsForUser) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        if (!user.answer(a, null) && waitsForUser) {
            return a;
        }
        while (true) {
            TestDevice.waitUntil(() -> a.isFinishing() || shadowOf(a).peekNextStartedActivityForResult() != null
                    || openDialog() != null || shadowOf(a).getLastRequestedPermission() != null);
            IntentForResult next = shadowOf(a).peekNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                shadowOf(a).getNextStartedActivityForResult();
                Activity child = run(next.intent, user, true);
                if (!child.isFinishing()) {
                    return child;
                }
                shadowOf(a).receiveResult(next.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
            } else if (a.isFinishing() || next != null || !user.answer(a, openDialog())) {
                return a;
            }
        }
    }

    /** The dialog the user sees now (a loading dialog is not one to answer), or null. */
    public static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && !(d instanceof LoadingDialog) ? d : null;
    }

    /** Taps the main screen's menu button and lets the right drawer slide open; returns the drawer. */
    public static View openMenu(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.layout_titlebar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));   // the frame that ends the slide
        shadowOf(Looper.getMainLooper()).idle();
        return (View) main.findViewById(R.id.right_drawer).getParent();
    }

    /** The text of each shown TextView under the view, in layout order. */
    public static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            l.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** Taps the shown text under the view as a user would: the text's view or the nearest clickable one holding it. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
