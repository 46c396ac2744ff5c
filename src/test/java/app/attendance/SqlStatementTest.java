/*
 * Runs SqlStatement against an in-memory SQLite database: apply must execute its SQL, return null
 * and then purge the rows whose attempt count has climbed high enough, while toString wraps the
 * SQL in angle brackets for the second argument 2 but not for 0.
 */
package app.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlStatementTest {
    @Test
    public void runsStatementThenPurgesEventsWithTenAttempts() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (name TEXT, num_attempts INTEGER)");
        // After the increment these become 4, 10, 11 and 13, so only the row named 3 is expected
        // to survive the purge.
        int[] attempts = {3, 9, 10, 12};
        for (int n : attempts) {
            db.execSQL("INSERT INTO events VALUES (?, ?)", new Object[] {String.valueOf(n), n});
        }
        String sql = "UPDATE events SET num_attempts = num_attempts + 1";
        SqlStatement statement = new SqlStatement(sql, 2);
        assertNull(statement.apply(db));
        try (Cursor c = db.rawQuery("SELECT name, num_attempts FROM events", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("3", c.getString(0));
            assertEquals(4, c.getInt(1));
        }
        assertEquals("<" + sql + ">", statement.toString());
        assertNotEquals("<" + sql + ">", new SqlStatement(sql, 0).toString());
        db.close();
    }
}
