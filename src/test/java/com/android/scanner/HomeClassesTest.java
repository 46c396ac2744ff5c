/*
 * Exercises the home screen's class list: the header, the empty state and tutorial hints, the
 * new-class sheet with its letter avatar and colour, name validation, the student-count line, the
 * sort toggle, deletion by long press and opening a class. The helpers share one path: sheet taps
 * the add button and returns the sheet's view, create fills it in and submits it, and titles and
 * row read back what the recycler shows. Assertions on titles rely on the recycler listing each
 * row's title followed by its second line.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.attendance.AvatarDrawable;
import app.attendance.DatabaseHelper;

import com.tower.attendance.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeClassesTest {
    /**
     * Idles after the tap so the sheet dialog is showing before its view is read.
     */
    private static View sheet(MainActivity a) {
        a.addButton.performClick();
        Ui.idle();
        return Ui.dialogView();
    }

    /**
     * Returns the sheet's view even after a rejected submit, so callers can look for the error
     * text still shown on it.
     */
    private static View create(MainActivity a, String name, String description) {
        View d = sheet(a);
        ((EditText) d.findViewById(R.id.class_name)).setText(name);
        ((EditText) d.findViewById(R.id.class_description)).setText(description);
        Ui.click(d, "Create");
        return d;
    }

    private static List<String> titles(MainActivity a) {
        return Ui.texts(a.classRecycler);
    }

    private static View row(MainActivity a, String name) {
        // Climbs two parents from the title text to the row view that carries the click, the long
        // click and the background.
        return (View) Ui.find(a.classRecycler, name).getParent().getParent();
    }

    @Test
    public void homeShowsDayGreetingAvatarEmptyViewAndTutorialOnAdd() {
        // Seeds the stored user name and avatar under the same preference keys the intro writes,
        // so the header can greet by name.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit()
                .putString("userName", "Ann").putInt("userAvatar", R.drawable.avatar3).commit();
        MainActivity a = Ui.open(MainActivity.class, null);
        View decor = a.getWindow().getDecorView();
        // Both expected values use the default locale and the current date, so the check holds on
        // any day the test runs.
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()), a.dateView.getText().toString());
        assertEquals(new SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(new Date()), a.monthYearView.getText().toString());
        assertEquals("Hi Ann,", ((TextView) a.findViewById(R.id.headerTv)).getText().toString());
        ImageView profile = a.findViewById(R.id.profile_icon);
        assertEquals(R.drawable.avatar3, shadowOf(profile.getDrawable()).getCreatedFromResId());
        assertTrue(a.findViewById(R.id.empty).isShown());
        assertFalse(a.classRecycler.isShown());
        ((View) Ui.find(decor, "Click here to create new class").getParent().getParent()).performClick();
        Ui.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Ui.texts(Ui.dialogView()).contains("New class"));
        assertTrue(Ui.texts(decor).contains("Click here to view calendar & set reminder"));
    }

    @Test
    public void newClassTakesTypedLetterTappedColourAndDescription() {
        MainActivity a = Ui.open(MainActivity.class, null);
        View d = sheet(a);
        ImageView img = d.findViewById(R.id.class_img);
        ((EditText) d.findViewById(R.id.class_name)).setText("math");
        AvatarDrawable avatar = (AvatarDrawable) img.getDrawable();
        // The letter is the first character of the typed name, upper-cased: math gives M.
        assertEquals("M", avatar.text);
        img.performClick();
        int picked = ((AvatarDrawable) img.getDrawable()).color;
        // Tapping the image picks a new colour, kept in the activity's selectedPosition field,
        // while the letter stays the same.
        assertEquals(a.selectedPosition, picked);
        assertEquals("M", ((AvatarDrawable) img.getDrawable()).text);
        ((EditText) d.findViewById(R.id.class_description)).setText("Room 4");
        Ui.click(d, "Create");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("math", "Room 4"), titles(a));
        View row = row(a, "math");
        // The row's background and its avatar both use the colour picked on the sheet.
        assertEquals(picked, ((ColorDrawable) row.getBackground()).getColor());
        AvatarDrawable listed = (AvatarDrawable) ((ImageView) row.findViewById(R.id.class_list_image)).getDrawable();
        assertEquals("M", listed.text);
        assertEquals(picked, listed.color);
        assertFalse(a.findViewById(R.id.empty).isShown());
    }

    @Test
    public void nameChecksRefuseEmptyBlankAndExistingNames() {
        MainActivity a = Ui.open(MainActivity.class, null);
        // Both an empty name and a single space are refused, before and after a class exists.
        for (String bad : new String[] {"", " "}) {
            assertTrue(Ui.texts(create(a, bad, "x")).contains("Please Enter Class Name"));
        }
        assertTrue(a.classDatabase.getClasses().isEmpty());
        create(a, "Math", "");
        for (String bad : new String[] {"", " "}) {
            assertTrue(Ui.texts(create(a, bad, "x")).contains("Please Enter Class Name"));
        }
        // A duplicate name is refused with the sheet left open and the stored class unchanged,
        // including its empty description.
        assertTrue(Ui.texts(create(a, "Math", "y")).contains("Class Name Already Exists"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, a.classDatabase.getClasses().size());
        assertEquals("", a.classDatabase.getClasses().get(0).subtitle);
    }

    @Test
    public void studentCountAndSortToggle() {
        MainActivity a = Ui.open(MainActivity.class, null);
        create(a, "Art", "");
        create(a, "Bio", "Lab");
        // Adds a student straight to Art's table, so refreshContent is needed before the count can
        // appear.
        new DatabaseHelper(1, a, "Art").insertEntry(1, "Ann", "7");
        a.refreshContent();
        // A row with a description shows it as its second line; Art has none, so its second line
        // is the student count. Bio, created later, is listed first.
        assertEquals(Arrays.asList("Bio", "Lab", "Art", "Total Students: 1"), titles(a));
        View sort = a.findViewById(R.id.sort_class);
        // The first tap puts Art ahead; the second puts Bio back on top.
        sort.performClick();
        assertEquals(Arrays.asList("Art", "Total Students: 1", "Bio", "Lab"), titles(a));
        sort.performClick();
        assertEquals("Bio", titles(a).get(0));
    }

    @Test
    public void longPressDeletesAndTapOpensClass() {
        MainActivity a = Ui.open(MainActivity.class, null);
        create(a, "Art", "");
        create(a, "Bio", "");
        // Read before the delete; the intent sent by Art's row must carry this same colour, and
        // the opened class keeps it.
        int color = a.classDatabase.getClasses().get(1).color;
        assertTrue(row(a, "Bio").performLongClick());
        Ui.click(Ui.dialogView(), "Delete");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Art", "Total Students: 0"), titles(a));
        assertFalse(a.classDatabase.existsByName("Bio"));
        row(a, "Art").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(color, next.getIntExtra("color", 0));
        ClassActivity c = (ClassActivity) Ui.follow();
        assertEquals("Art", c.titleText.getText().toString());
        assertEquals(color, c.classColor);
        // Deleting the last remaining class brings the empty view back.
        row(a, "Art").performLongClick();
        Ui.click(Ui.dialogView(), "Delete");
        assertTrue(a.findViewById(R.id.empty).isShown());
    }
}
