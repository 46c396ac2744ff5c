/*
 * Drives ClassActivity over a class and students seeded through DatabaseHelper, acting through its
 * dialogs and rows the way a user would. The tests cover the add-student form's refusals, sorting
 * by name or roll number in either direction, the rules for entering and leaving selection mode,
 * and marking in and out times then deleting the selected students, checking both the screen and
 * the database.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.attendance.AttendanceEntry;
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
public class ClassScreenTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    private ClassActivity open(String... nameRoll) {
        // Stores the class Math with the same colour the intent passes below; students follow as
        // name and roll pairs.
        new DatabaseHelper(ctx, 2).insertEntry(0xff3366cc, "Math", "");
        for (int i = 0; i < nameRoll.length; i += 2) {
            new DatabaseHelper(1, ctx, "Math").insertEntry(0xff00aa00, nameRoll[i], nameRoll[i + 1]);
        }
        return Ui.open(ClassActivity.class, new Intent().putExtra("title", "Math").putExtra("color", 0xff3366cc));
    }

    private static View row(ClassActivity a, String name) {
        // A row is the grandparent of its name text.
        return (View) Ui.find(a.studentsRecycler, name).getParent().getParent();
    }

    private static List<String> order(ClassActivity a) {
        List<String> shown = Ui.texts(a.studentsRecycler);
        // Only the three student names are kept, in on-screen order.
        shown.retainAll(Arrays.asList("Ann", "Bob", "Cy"));
        return shown;
    }

    private static String add(ClassActivity a, String name, String roll) {
        a.findViewById(R.id.add_student).performClick();
        Ui.click(Ui.dialogView(), "Add manually");
        View sheet = Ui.dialogView();
        ((EditText) sheet.findViewById(R.id.student_name)).setText(name);
        ((EditText) sheet.findViewById(R.id.student_roll)).setText(roll);
        Ui.click(sheet, "Done");
        // A dialog still open means the input was refused, and its texts are returned so the error
        // message can be found; null means it closed.
        return ShadowDialog.getLatestDialog().isShowing() ? String.join("|", Ui.texts(sheet)) : null;
    }

    private static void mark(ClassActivity a, String choice) {
        a.markAsButton.performClick();
        Ui.click(Ui.dialogView(), choice);
    }

    @Test
    public void addManuallyRefusesBadInputAndListsTheStudent() {
        ClassActivity a = open();
        assertTrue(a.findViewById(R.id.empty_student_list).isShown());
        Ui.find(a.getWindow().getDecorView(), "Number of Students: 0");
        assertTrue(add(a, "", "1").contains("Student Name is Required"));
        // A roll of a single space counts as missing.
        assertTrue(add(a, "Bob", " ").contains("Student Roll Number is Required"));
        assertNull(add(a, "Bob", "2"));
        // Roll 2 is already Bob's, so Ann is refused and only one student is stored.
        assertTrue(add(a, "Ann", "2").contains("Roll Number Already Exists"));
        assertEquals(1, new DatabaseHelper(1, ctx, "Math").getStudents().size());
        assertFalse(a.findViewById(R.id.empty_student_list).isShown());
        assertEquals(Arrays.asList("Math", "Number of Students: 1"), Ui.texts(a.findViewById(R.id.card)));
        // The row starts with the marker A, which turns to P once the student is marked in, and
        // both times are null before any marking.
        assertEquals(Arrays.asList("A", "Bob", "2", "In Time: null, Out Time: null"), Ui.texts(a.studentsRecycler));
        View row = row(a, "Bob");
        assertEquals("B", ((AvatarDrawable) ((ImageView) row.findViewById(R.id.student_list_image)).getDrawable()).text);
    }

    @Test
    public void sortSheetOrdersByNameOrRoll() {
        ClassActivity a = open("Cy", "1", "Ann", "3", "Bob", "2");
        assertEquals(Arrays.asList("Ann", "Bob", "Cy"), order(a));
        Ui.click(a.sortView, "Sort");
        View sheet = Ui.dialogView();
        Ui.click(sheet, "Descending");
        assertEquals(Arrays.asList("Cy", "Bob", "Ann"), order(a));
        // The sheet keeps its direction when the key changes: rolls Ann 3, Bob 2, Cy 1 sorted
        // descending give Ann, Bob, Cy, and ascending gives Cy, Bob, Ann.
        Ui.click(sheet, "Roll No");
        assertEquals(Arrays.asList("Ann", "Bob", "Cy"), order(a));
        Ui.click(sheet, "Ascending");
        assertEquals(Arrays.asList("Cy", "Bob", "Ann"), order(a));
    }

    @Test
    public void selectionModeRules() {
        ClassActivity a = open("Ann", "1", "Bob", "2");
        row(a, "Ann").performLongClick();
        // In selection mode the title shows the selection count.
        assertEquals("1", a.titleText.getText().toString());
        assertTrue(a.markAsButton.isShown() && a.deleteButton.isShown());
        // A selected row's image is replaced by something other than the avatar.
        assertFalse(((ImageView) row(a, "Ann").findViewById(R.id.student_list_image)).getDrawable() instanceof AvatarDrawable);
        row(a, "Bob").performClick();
        assertEquals("2", a.titleText.getText().toString());
        a.studentsRecycler.setLayoutManager(new LinearLayoutManager(a)); // the list rebinds its rows
        // Selection survives the rebind, so these two clicks deselect both rows and leave
        // selection mode.
        row(a, "Ann").performClick();
        row(a, "Bob").performClick();
        assertEquals("Math", a.titleText.getText().toString());
        assertFalse(a.selectionMode || a.markAsButton.isShown() || a.deleteButton.isShown());
        row(a, "Bob").performLongClick();
        // Back in selection mode only clears the selection; it neither finishes the activity nor
        // starts another.
        a.backButton.performClick();
        assertFalse(a.selectionMode || a.isFinishing() || a.deleteButton.isShown());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Outside selection mode a click opens StudentActivity with the student's name, roll and
        // class.
        row(a, "Bob").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StudentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bob|2|Math", next.getStringExtra("studentName") + "|" + next.getStringExtra("rollNo") + "|" + next.getStringExtra("className"));
    }

    @Test
    public void markInOutThenDeleteSelected() {
        ClassActivity a = open("Ann", "1", "Bob", "2", "Cy", "3");
        row(a, "Ann").performLongClick();
        row(a, "Bob").performClick();
        mark(a, "In Time");
        assertEquals(today, new DatabaseHelper(3, ctx, "Math").getDateRecords().get(0).dateList);
        // The selected Ann and Bob now show P while the unselected Cy stays A.
        assertEquals(Arrays.asList("P", "P", "A"), Arrays.asList(Ui.texts(row(a, "Ann")).get(0),
                Ui.texts(row(a, "Bob")).get(0), Ui.texts(row(a, "Cy")).get(0)));
        // Marking ends selection mode, so the title is the class name again.
        assertEquals("Math", a.titleText.getText().toString());
        row(a, "Ann").performLongClick();
        mark(a, "Out Time");
        AttendanceEntry ann = new DatabaseHelper(ctx, "Math", today, "Ann").getAttendance().get(0);
        AttendanceEntry bob = new DatabaseHelper(ctx, "Math", today, "Bob").getAttendance().get(0);
        // Out Time applies only to the selected Ann; Bob keeps his in time with no out time.
        assertTrue(ann.inTime != null && ann.outTime != null && bob.inTime != null && bob.outTime == null);
        assertTrue(Ui.texts(row(a, "Ann")).contains("In Time: " + ann.inTime + ", Out Time: " + ann.outTime));
        row(a, "Bob").performLongClick();
        row(a, "Cy").performClick();
        a.deleteButton.performClick();
        // Bob and Cy are gone from the list and the database, and selection mode has ended.
        assertEquals(Arrays.asList("Ann"), order(a));
        assertEquals(1, new DatabaseHelper(1, ctx, "Math").getStudents().size());
        assertFalse(a.selectionMode || a.deleteButton.isShown());
    }
}
