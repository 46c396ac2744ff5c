package app.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesClassesStudentsAndAttendance() {
        DatabaseHelper classes = new DatabaseHelper(context, 2);
        classes.insertEntry(1, "Math", "");
        classes.insertEntry(2, "Art", "drawing");
        assertTrue(classes.existsByName("Art"));
        ArrayList<ClassItem> list = classes.getClasses();
        assertEquals("Art", list.get(0).name);
        assertEquals("drawing", list.get(0).subtitle);
        classes.deleteByName("Art");
        assertFalse(classes.existsByName("Art"));

        DatabaseHelper students = new DatabaseHelper(1, context, "Math");
        students.insertEntry(7, "Ann", "12");
        StudentRecord ann = students.getStudents().get(0);
        assertEquals("12", ann.rollNo);
        assertEquals(7, ann.color);
        assertTrue(students.existsByName("12"));

        DatabaseHelper attendance = new DatabaseHelper(context, "Math", "12", "01-02-2026");
        assertNull(attendance.getAttendance().get(0).inTime);
        attendance.insertAttendance("01-02-2026", "9:00 AM");
        assertEquals("9:00 AM", attendance.getAttendance().get(0).inTime);
    }
}
