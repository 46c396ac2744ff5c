/*
 * Tests the student detail screen reached by tapping a student on the class screen: the present
 * and absent counts, the list of absent dates, the avatar, storing a note, deleting the student
 * and the back button. open seeds class Math with two students and three dates, then taps the
 * chosen student's row.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import app.attendance.AvatarDrawable;
import app.attendance.DatabaseHelper;

import com.tower.attendance.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentScreenTest {
    final Application app = RuntimeEnvironment.getApplication();

    StudentActivity open(String student) {
        DatabaseHelper students = new DatabaseHelper(1, app, "Math"), dates = new DatabaseHelper(3, app, "Math");
        students.insertEntry(0xFF2196F3, "Ann", "7");
        students.insertEntry(0xFFE91E63, "Bob", "8");
        // All three dates share the same month, weekday and day strings, so only the date key
        // differs; Bob is marked on every date.
        for (String d : new String[] {"01-03-2024", "02-03-2024", "03-03-2024"}) {
            dates.insertDateRecord(d, "Mar", "Fri", "01");
            new DatabaseHelper(app, "Math", d, "Bob").insertAttendance(d, "09:00:00");
        }
        new DatabaseHelper(app, "Math", "01-03-2024", "Ann").insertAttendance("01-03-2024", "09:00:00");
        // A row with a null in time counts as absent, so Ann ends with one present day and two
        // absent ones, the second and third dates.
        new DatabaseHelper(app, "Math", "02-03-2024", "Ann").insertAttendance("02-03-2024", null);
        ClassActivity c = Ui.open(ClassActivity.class, new Intent(app, ClassActivity.class).putExtra("title", "Math"));
        ((View) Ui.find(c.getWindow().getDecorView(), student).getParent().getParent()).performClick();
        return (StudentActivity) Ui.follow();
    }

    String text(StudentActivity s, int id) {
        return ((android.widget.TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountsAndAbsentDates() {
        StudentActivity s = open("Ann");
        assertEquals("Ann|7|1|2|Absent on:\n02-03-2024\n03-03-2024", text(s, R.id.student_info_name) + "|" + text(s, R.id.student_info_roll) + "|"
                + text(s, R.id.student_info_present) + "|" + text(s, R.id.student_info_absent) + "|" + text(s, R.id.student_info_absent_list));
        AvatarDrawable avatar = (AvatarDrawable) ((ImageView) s.findViewById(R.id.student_icon)).getDrawable();
        // Concatenating the colour and the letter checks both in one assertion: the stored colour
        // and the first letter of the name.
        assertEquals(0xFF2196F3 + "A", avatar.color + avatar.text);
    }

    @Test
    public void noAbsenceHidesList() {
        StudentActivity s = open("Bob");
        assertEquals("3|0", text(s, R.id.student_info_present) + "|" + text(s, R.id.student_info_absent));
        // With no absences the list view is hidden.
        assertFalse(s.findViewById(R.id.student_info_absent_list).isShown());
    }

    @Test
    public void noteIsStored() {
        StudentActivity s = open("Ann");
        s.findViewById(R.id.student_info_edit).performClick();
        ((android.widget.EditText) Ui.dialogView().findViewById(R.id.note_edit)).setText("Late twice");
        Ui.click(Ui.dialogView(), "Save");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reads the note back from notetable through the per-student helper.
        Cursor c = new DatabaseHelper(app, "Math", "Ann").getReadableDatabase().rawQuery("SELECT title FROM notetable", null);
        assertTrue(c.moveToFirst());
        assertEquals("Late twice", c.getString(0));
        c.close();
    }

    @Test
    public void deleteRemovesStudentAndCloses() {
        StudentActivity s = open("Ann");
        // Delete sits behind the more button's dialog; confirming removes the student and closes
        // the screen, leaving only Bob.
        s.findViewById(R.id.student_info_more).performClick();
        Ui.click(Ui.dialogView(), "Delete");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(s.isFinishing());
        assertEquals(1, new DatabaseHelper(1, app, "Math").getStudents().size());
    }

    @Test
    public void backCloses() {
        StudentActivity s = open("Ann");
        s.findViewById(R.id.student_back).performClick();
        assertTrue(s.isFinishing());
    }
}
