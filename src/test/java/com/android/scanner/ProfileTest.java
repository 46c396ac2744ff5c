/*
 * Covers the user's profile: choosing an avatar and a name on the intro screen, editing them from
 * the home screen, discarding edits with the toolbar's back button, and storing the reminder
 * frequency in settings. Name and avatar are read back from the PREFS preferences file, while the
 * frequency lives in the default preferences. The helpers find avatars by content description,
 * read the resource id behind an image button and type into text fields.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tower.attendance.free.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);

    /**
     * Returns the drawable resource id the button's image was created from, so the chosen avatar
     * can be compared with R.drawable ids.
     */
    private static int shown(Activity a, int id) {
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void pick(Activity a, int recycler, int pos) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the list whose content description contains avatar; pos indexes
        // that list in layout order.
        a.findViewById(recycler).findViewsWithText(found, "avatar", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(pos).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void introStoresAvatarAndNameThenGreets() {
        IntroActivity intro = Ui.open(IntroActivity.class, null);
        // Position 3 gives avatar3 here, and the choice is stored at once, before the name is
        // submitted.
        pick(intro, R.id.avatar_recycler, 3);
        assertEquals(R.drawable.avatar3, shown(intro, R.id.profile));
        assertEquals(R.drawable.avatar3, prefs.getInt("userAvatar", 0));
        intro.findViewById(R.id.profile_submit).performClick();
        // An empty name shows the error inside the text layout and starts nothing.
        Ui.find(intro.findViewById(R.id.user_name_layout), "Please Fill Out This Field");
        assertNull(shadowOf(intro).getNextStartedActivity());
        type(intro, R.id.user_name_ed, "Ann");
        intro.findViewById(R.id.profile_submit).performClick();
        assertEquals("Ann", prefs.getString("userName", ""));
        // Submitting a name stores it and opens the home screen, which greets with that name and
        // shows the stored avatar.
        Activity main = Ui.follow();
        assertEquals("Hi Ann,", ((TextView) main.findViewById(R.id.headerTv)).getText().toString());
        assertEquals(R.drawable.avatar3, shown(main, R.id.profile_icon));
    }

    private EditProfileActivity editFromHome() {
        // Stored values that the edit screen must show, and that the later tests check are either
        // kept or replaced.
        prefs.edit().putString("userName", "Ann").putInt("userAvatar", R.drawable.avatar2).commit();
        MainActivity main = Ui.open(MainActivity.class, null);
        main.findViewById(R.id.profile_icon).performClick();
        EditProfileActivity edit = (EditProfileActivity) Ui.follow();
        assertEquals("Ann", ((TextView) edit.findViewById(R.id.edit_user_name_ed)).getText().toString());
        assertEquals(R.drawable.avatar2, shown(edit, R.id.edit_profile));
        // Position 5 changes only what the screen shows; the stored avatar stays avatar2 until a
        // save.
        pick(edit, R.id.edit_avatar_recycler, 5);
        assertEquals(R.drawable.avatar5, shown(edit, R.id.edit_profile));
        return edit;
    }

    @Test
    public void editProfileSavesFromMenu() {
        EditProfileActivity edit = editFromHome();
        // An empty name keeps the screen open and leaves the stored name unchanged; a filled one
        // saves both the name and the newly picked avatar and finishes.
        type(edit, R.id.edit_user_name_ed, "");
        shadowOf(edit).clickMenuItem(R.id.save_profile);
        Ui.find(edit.findViewById(R.id.edit_user_name_layout), "Please Fill Out This Field");
        assertFalse(edit.isFinishing());
        assertEquals("Ann", prefs.getString("userName", ""));
        type(edit, R.id.edit_user_name_ed, "Bob");
        shadowOf(edit).clickMenuItem(R.id.save_profile);
        assertTrue(edit.isFinishing());
        assertEquals("Bob", prefs.getString("userName", ""));
        assertEquals(R.drawable.avatar5, prefs.getInt("userAvatar", 0));
    }

    @Test
    public void editProfileBackKeepsStored() {
        EditProfileActivity edit = editFromHome();
        type(edit, R.id.edit_user_name_ed, "Bob");
        ViewGroup toolbar = edit.findViewById(R.id.edit_profile_toolbar);
        // The navigation button is found as an ImageButton child of the toolbar; pressing it must
        // finish without storing the typed name or the picked avatar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(edit.isFinishing());
        assertEquals("Ann", prefs.getString("userName", ""));
        assertEquals(R.drawable.avatar2, prefs.getInt("userAvatar", 0));
    }

    @Test
    public void settingsStoresFrequency() {
        MainActivity main = Ui.open(MainActivity.class, null);
        main.findViewById(R.id.settings).performClick();
        Activity settings = Ui.follow();
        View root = settings.getWindow().getDecorView();
        ((View) Ui.find(root, "Default repeat").getParent()).performClick();
        // Item 2 of the list dialog is the weekly choice, stored as the weekly string and shown as
        // the row's summary.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Ui.idle();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(settings.getString(R.string.weekly), defaults.getString("frequency", null));
        Ui.find(root, "Weekly");
        // the fragment's registered listener puts its fallback back
        defaults.edit().remove("frequency").commit();
        assertEquals("At the time of event", defaults.getString("frequency", null));
    }
}
