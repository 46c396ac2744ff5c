/*
 * Drives the app's screens from Robolectric tests by building activities, starting the launch the
 * app recorded last, and draining the main looper. It also reads or taps visible text by walking
 * the view tree. texts, find and click all share one recursive walk, collect, which visits shown
 * views parent-first and children in index order. click idles the main looper after tapping, so
 * posted work such as a dialog opening has run before the caller checks.
 */
package com.android.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the tests do as a user: open screens, read and tap texts, follow launches. */
public final class Ui {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Ui() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are laid out on return; a null intent is accepted.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity the app asked for last, as the host would. */
    public static Activity follow() {
        // Removes the most recently started intent from the application's recorded launches, so
        // calling again sees the one before it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // Turns a launch of a class the test classpath lacks into a test failure rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // Runs everything currently queued on the main looper, including work posted by click
        // handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // With a null text, shown.equals(null) is always false, so only the text list fills.
        collect(view, null, out, new ArrayList<>());
        return out;
    }

    /** The shown view with exactly this text. */
    public static TextView find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        collect(view, text, new ArrayList<>(), found);
        if (found.isEmpty()) {
            // The failure message lists every visible text, so a typo or a hidden view is easy to
            // spot.
            throw new AssertionError("no \"" + text + "\" in " + texts(view));
        }
        // When several views match, the first in the parent-first walk wins.
        return found.get(0);
    }

    public static void click(View view, String text) {
        find(view, text).performClick();
        idle();
    }

    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; its decor view is still returned, and
        // Ui.texts then yields nothing because nothing in it is shown.
        return dialog.getWindow().getDecorView();
    }

    private static void collect(View view, String text, List<String> texts, List<TextView> found) {
        // isShown is false when this view or any ancestor is not VISIBLE or is detached, so the
        // whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are never listed and so can never match an empty search.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String shown = ((TextView) view).getText().toString();
            texts.add(shown);
            if (shown.equals(text)) {
                found.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, texts, found);
            }
        }
    }
}
