/*
 * Drives the class screen's CSV export under Robolectric and checks the written file, the
 * confirmation dialog, the numbering of taken file names, the permission requests and the failure
 * toast. Each test seeds one class through open, taps the export button and then reads the
 * Documents folder directly. The clean hook keeps that folder present and free of the three file
 * names the tests produce, so every test starts from the same state.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.attendance.DatabaseHelper;

import com.tower.attendance.free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * Fixed path the export is expected to write to; assertions compare both the file contents and
     * the dialog text against it.
     */
    static final File DOCS = new File("/storage/emulated/0/Documents");
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE", READ = "android.permission.READ_EXTERNAL_STORAGE";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clean() {
        // Recreates the folder, since writeFailureIsReported deletes it and that delete only
        // succeeds while the folder is empty.
        DOCS.mkdirs();
        for (String n : new String[] {"Geo.csv", "Geo_7_B.csv", "Geo_7_B(1).csv"}) new File(DOCS, n).delete();
    }

    ClassActivity open(String name) {
        // Helper 1 holds the students and helper 3 holds the class dates; both are keyed by the
        // class name passed in.
        DatabaseHelper students = new DatabaseHelper(1, app, name), dates = new DatabaseHelper(3, app, name);
        students.insertEntry(0xFF2196F3, "Ann", "1");
        students.insertEntry(0xFFE91E63, "Bob", "2");
        dates.insertDateRecord("01-03-2024", "Mar", "Fri", "01");
        dates.insertDateRecord("02-03-2024", "Mar", "Sat", "02");
        // Ann is marked only on the first date and Bob only on the second, which yields the
        // crossed Present/Absent rows in the expected CSV.
        new DatabaseHelper(app, name, "01-03-2024", "Ann").insertAttendance("01-03-2024", "09:00:00");
        new DatabaseHelper(app, name, "02-03-2024", "Bob").insertAttendance("02-03-2024", "09:05:00");
        return Ui.open(ClassActivity.class, new Intent(app, ClassActivity.class).putExtra("title", name).putExtra("color", 0xFF3F51B5));
    }

    @Test
    public void exportWritesCsvAndNumbersTakenNames() throws Exception {
        shadowOf(app).grantPermissions(WRITE, READ);
        // The space and the colon in this name both become underscores in the file name, giving
        // Geo_7_B.csv.
        ClassActivity a = open("Geo 7:B");
        a.findViewById(R.id.export).performClick();
        Ui.idle();
        String csv = "Name,Roll No,01-03-2024,02-03-2024\nAnn,1,Present,Absent\nBob,2,Absent,Present\n";
        assertEquals(csv, new String(Files.readAllBytes(new File(DOCS, "Geo_7_B.csv").toPath())));
        View root = a.getWindow().getDecorView();
        Ui.find(root, "CSV File Exported to: /storage/emulated/0/Documents/Geo_7_B.csv");
        Ui.click(root, "Dismiss");
        assertFalse(Ui.texts(root).toString().contains("CSV File"));
        // Stamping the first file lets the second export show that it left that file untouched and
        // wrote a numbered sibling instead.
        new File(DOCS, "Geo_7_B.csv").setLastModified(0);
        a.findViewById(R.id.export).performClick();
        assertTrue(new File(DOCS, "Geo_7_B(1).csv").exists());
        assertEquals(0, new File(DOCS, "Geo_7_B.csv").lastModified());
    }

    @Test
    public void withoutPermissionsExportAsksAndWritesNothing() {
        ClassActivity a = open("Geo");
        a.findViewById(R.id.export).performClick();
        // With neither permission granted, the first tap asks for write access; once write is
        // granted, the next tap asks for read, and no file appears either way.
        assertEquals(WRITE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(WRITE);
        a.findViewById(R.id.export).performClick();
        assertEquals(READ, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(DOCS, "Geo.csv").exists());
    }

    @Test
    public void writeFailureIsReported() {
        shadowOf(app).grantPermissions(WRITE, READ);
        // Removing the folder makes file creation fail, so the export must report it with a toast
        // and never show the success dialog.
        assertTrue(DOCS.delete());
        ClassActivity a = open("Geo");
        a.findViewById(R.id.export).performClick();
        assertEquals("Couldn't create CSV file", ShadowToast.getTextOfLatestToast());
        Ui.idle();
        assertFalse(Ui.texts(a.getWindow().getDecorView()).toString().contains("CSV File"));
    }
}
