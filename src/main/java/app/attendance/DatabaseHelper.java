/*
 * Opens one SQLite database file per use and manages its tables, with the kind field choosing
 * which schema onCreate builds, which tables onUpgrade drops and which table the shared methods
 * act on. Each constructor fixes both the file name and the kind: class-named student or date-list
 * files, note files, attendance files keyed by class, roll and attendance, the shared class list
 * and the events store. Student and class methods open the database, run one statement or query
 * and mostly close it again, while the static event methods take a database from the caller and
 * leave its lifetime to them.
 */
package app.attendance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calendar.ui.Event;
import app.calendar.ui.NotificationEntry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Create one helper per file and kind; kind is final, so reaching a different table set means
 * constructing another helper.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    // Selects which database and tables this helper manages.
    public final int kind;

    /**
     * Kind 3 names the file "<className>-date-list" and every other kind "<className>-database";
     * the version is fixed at 1.
     */
    public DatabaseHelper(int kind, Context context, String className) {
        super(context, className + (kind != 3 ? "-database" : "-date-list"), null, 1);
        this.kind = kind;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Builds only the tables of this helper's kind; any kind outside 0 to 4, such as the 5
        // used for the events store, gets the four event tables.
        switch (kind) {
            case 0:
                String CREATE_ATTENDANCE_TABLE = "CREATE TABLE attendance ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "date TEXT, inTime TEXT, outTime TEXT)";
                db.execSQL(CREATE_ATTENDANCE_TABLE);
                break;
            case 1:
                String CREATE_STUDENT_TABLE = "CREATE TABLE student ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "name TEXT, roll TEXT, color INTEGER)";
                db.execSQL(CREATE_STUDENT_TABLE);
                break;
            case 2:
                String CREATE_CLASS_TABLE = "CREATE TABLE class ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "name TEXT, description TEXT, color INTEGER)";
                db.execSQL(CREATE_CLASS_TABLE);
                break;
            case 3:
                String CREATE_DATE_LIST_TABLE = "CREATE TABLE date ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "dateList TEXT,monthList TEXT,dayList TEXT,numericDay TEXT)";
                db.execSQL(CREATE_DATE_LIST_TABLE);
                break;
            case 4:
                String CREATE_NOTE_LIST_TABLE = "CREATE TABLE notetable ("
                        + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "title TEXT)";
                db.execSQL(CREATE_NOTE_LIST_TABLE);
                break;
            default:
                String CREATE_EVENTS_TABLE = "CREATE TABLE EVENT ("
                        +"id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        +"title TEXT, "
                        +"is_allDay INT, "
                        +"date TEXT, "
                        +"month TEXT, "
                        +"year TEXT,"
                        +"time TEXT, "
                        +"duration TEXT,"
                        +"is_notify INT,"
                        +"is_recurring INT,"
                        +"note TEXT,"
                        +"color INTEGER,"
                        +"location TEXT,"
                        +"number TEXT,"
                        +"mail TEXT,"
                        +"parent_id TEXT)";

                // One pattern row per event, because event_id is the primary key rather than an
                // autoincrement id.
                String CREATE_RECURRING_PATTERNS_TABLE = "CREATE TABLE RECURRING_PATTERN ("
                        +"event_id INTEGER PRIMARY KEY, "
                        +"type TEXT, "
                        +"month_of_year TEXT, "
                        +"day_of_month TEXT, "
                        +"day_of_week TEXT)";

                // Holds per-event overrides; event_id is TEXT here, unlike the INTEGER event_id of
                // NOTIFICATION.
                String CREATE_EVENT_INSTANCE_EXCEPTIONS_TABLE = "CREATE TABLE EVENT_INSTANCE_EXCEPTION ("
                        +"id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        +"event_id TEXT, "
                        +"is_changed INT, "
                        +"is_canceled INT, "
                        +"title TEXT, "
                        +"is_allDay INT, "
                        +"date TEXT, "
                        +"month TEXT, "
                        +"year TEXT, "
                        +"time TEXT, "
                        +"duration TEXT, "
                        +"is_notify INT, "
                        +"is_recurring INT, "
                        +"note TEXT, "
                        +"color TEXT, "
                        +"location TEXT, "
                        +"number TEXT, "
                        +"mail TEXT)";

                String CREATE_NOTIFICATIONS_TABLE = "CREATE TABLE NOTIFICATION ("
                        +"id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        +"event_id INTEGER, "
                        +"time TEXT, "
                        +"channel_id INTEGER)";

                db.execSQL(CREATE_EVENTS_TABLE);
                db.execSQL(CREATE_RECURRING_PATTERNS_TABLE);
                db.execSQL(CREATE_EVENT_INSTANCE_EXCEPTIONS_TABLE);
                db.execSQL(CREATE_NOTIFICATIONS_TABLE);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each upgrade drops the kind's tables and rebuilds them empty, so all stored rows are
        // lost; with EVENTS_DB at version 4, a file created at an older version is wiped on first
        // open.
        switch (kind) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS attendance");
                onCreate(db);
                break;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS student");
                onCreate(db);
                break;
            case 2:
                db.execSQL("DROP TABLE IF EXISTS class");
                onCreate(db);
                break;
            case 3:
                db.execSQL("DROP TABLE IF EXISTS date");
                onCreate(db);
                break;
            case 4:
                db.execSQL("DROP TABLE IF EXISTS notetable");
                onCreate(db);
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS EVENT");
                db.execSQL("DROP TABLE IF EXISTS RECURRING_PATTERN");
                db.execSQL("DROP TABLE IF EXISTS EVENT_INSTANCE_EXCEPTION");
                db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                onCreate(db);
        }

    }

    /**
     * Note helpers get files named "<attendance>-<className>-note", for example "a-Math-note", and
     * always use kind 4.
     */
    public DatabaseHelper(Context context, String attendance, String className) {
        super(context, attendance + "-" + className + "-note", null, 1);
        this.kind = 4;
    }

    public DatabaseHelper(Context context, int kind) {
        // Kind 5 opens "EVENTS_DB" at version 4; every other kind opens the shared
        // "classes-database" at version 1.
        super(context, kind != 5 ? "classes-database" : "EVENTS_DB", null, kind != 5 ? 1 : 4);
        this.kind = kind;
    }

    public DatabaseHelper(Context context, String className, String roll, String attendance) {
        // The parts are joined without separators: className "Math", attendance "x" and roll "12"
        // give "Mathx12attendance".
        super(context, className + attendance + roll + "attendance", null, 1);
        this.kind = 0;
    }

    /**
     * Only kind 0 clears attendance; every other kind empties the student table.
     */
    public final void clearAll() {
        switch (kind) {
            case 0:
                this.getWritableDatabase().execSQL("DELETE FROM attendance");
                break;
            default:
                this.getWritableDatabase().execSQL("DELETE FROM student");
        }
    }

    /**
     * Matches the name column in both branches: kind 1 deletes from student, any other kind from
     * class, and every matching row goes, not just one.
     */
    public final void deleteByName(String roll) {
        switch (kind) {
            case 1:
                SQLiteDatabase db = this.getWritableDatabase();
                String WHERE_CLAUSE = "name=?";
                String[] WHERE_ARGS = {roll};
                db.delete("student", WHERE_CLAUSE, WHERE_ARGS);
                db.close();
                break;
            default:
                SQLiteDatabase db2 = this.getWritableDatabase();
                String WHERE_CLAUSE2 = "name=?";
                String[] WHERE_ARGS2 = {roll};
                db2.delete("class", WHERE_CLAUSE2, WHERE_ARGS2);
                db2.close();
                break;
        }
    }

    /**
     * Kind 1 checks the roll column of student while other kinds check name in class; the query
     * limit of 1 keeps the count at 0 or 1.
     */
    public final boolean existsByName(String roll) {
        boolean entryExist = false;
        switch (kind) {
            case 1:
                SQLiteDatabase db = this.getReadableDatabase();
                Cursor cursor = db.query("student", new String[] {"roll"},
                        "roll =?", new String[] {roll},
                        null, null, null,"1");
                if (cursor.getCount() > 0) {
                    entryExist = true;
                }
                cursor.close();
                return entryExist;
            default:
                SQLiteDatabase db2 = this.getReadableDatabase();
                Cursor cursor2 = db2.query("class", new String[] {"name"},
                        "name =?", new String[] {roll},
                        null, null, null,"1");
                if (cursor2.getCount() > 0) {
                    entryExist = true;
                }
                cursor2.close();
                return entryExist;
        }
    }

    public final ArrayList<ClassItem> getClasses() {
        ArrayList<ClassItem> arrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // GROUP BY name keeps one row per class name, and SQLite takes description and color from
        // the row holding MIN(id). With ids 1 Math, 2 Art, 3 Math the result is Art (id 2) then
        // Math (id 1), newest first.
        String QUERY = "SELECT MIN(id) AS id, name, description, color FROM class GROUP BY name ORDER BY id DESC";
        Cursor cursor = db.rawQuery(QUERY, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop does
        // not run and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String className = cursor.getString(1);
            String classDescription = cursor.getString(2);
            int classColor = cursor.getInt(3);
            ClassItem classItem = new ClassItem(classColor, className, classDescription);
            arrayList.add(classItem);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public final ArrayList<StudentRecord> getStudents() {
        ArrayList<StudentRecord> arrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Students are grouped by name and ordered by their smallest roll, compared as TEXT: rolls
        // "9" and "10" sort as "10" then "9".
        String QUERY = "SELECT MIN(roll) AS id, name, roll, color FROM student GROUP BY name ORDER BY id ASC";
        Cursor cursor = db.rawQuery(QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position: 1 name, 2 roll, 3 color; the StudentRecord constructor
            // takes color, roll, name in that order.
            String roll = cursor.getString(2);
            String name = cursor.getString(1);
            int color = cursor.getInt(3);
            StudentRecord studentRecord = new StudentRecord(color, roll, name);
            arrayList.add(studentRecord);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public final ArrayList<AttendanceItem> getDateRecords() {
        ArrayList<AttendanceItem> arrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // One record per distinct dateList, ordered by the first id that date was inserted under,
        // oldest first; getDateRecordsDescending differs only in the order.
        String QUERY = "SELECT MIN(id) AS id, dateList,monthList,dayList,numericDay FROM date GROUP BY dateList ORDER BY id ASC";
        Cursor cursor = db.rawQuery(QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AttendanceItem attendanceItem = new AttendanceItem();
            attendanceItem.dateList = cursor.getString(1);
            attendanceItem.monthList = cursor.getString(2);
            attendanceItem.dayList = cursor.getString(3);
            attendanceItem.numericDay = cursor.getString(4);
            arrayList.add(attendanceItem);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public final ArrayList<AttendanceItem> getDateRecordsDescending() {
        ArrayList<AttendanceItem> arrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String QUERY = "SELECT MIN(id) AS id, dateList,monthList,dayList,numericDay FROM date GROUP BY dateList ORDER BY id DESC";
        Cursor cursor = db.rawQuery(QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AttendanceItem attendanceItem = new AttendanceItem();
            attendanceItem.dateList = cursor.getString(1);
            attendanceItem.monthList = cursor.getString(2);
            attendanceItem.dayList = cursor.getString(3);
            attendanceItem.numericDay = cursor.getString(4);
            arrayList.add(attendanceItem);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    public final ArrayList<AttendanceEntry> getAttendance() {
        ArrayList<AttendanceEntry> arrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String QUERY = "SELECT MIN(id) AS id, date, inTime, outTime FROM attendance ORDER BY id DESC";
        Cursor cursor = db.rawQuery(QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String date = cursor.getString(1);
            String inTime = cursor.getString(2);
            String outTime = cursor.getString(3);
            AttendanceEntry attendanceEntry = new AttendanceEntry(inTime, outTime);
            arrayList.add(attendanceEntry);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    /**
     * Kind 1 stores description in the student roll column; any other kind stores it in
     * class.description.
     */
    public final void insertEntry(int color, String name, String description) {
        switch (kind) {
            case 1:
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("roll",description);
                values.put("color", color);
                db.insert("student", null, values);
                db.close();
                break;
            default:
                SQLiteDatabase db2 = this.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                values2.put("name", name);
                values2.put("description",description);
                values2.put("color", color);
                db2.insert("class", null, values2);
                db2.close();
        }
    }

    public final void insertAttendance(String date, String inTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only date and inTime are written; outTime stays NULL in the new row.
        values.put("date",date);
        values.put("inTime",inTime);
        db.insert("attendance", null, values);
        db.close();
    }

    public final void insertDateRecord(String dateList, String monthList, String dayList, String numericDay) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("dateList",dateList);
        values.put("monthList",monthList);
        values.put("dayList",dayList);
        values.put("numericDay",numericDay);
        // Repeated dateList values are all stored; the date-record queries fold them into one
        // entry.
        db.insert("date", null, values);
        db.close();
    }

    /**
     * Reads ids from the database passed in, but loads each event through this helper's own
     * readable database; the list follows the query's row order, which has no ORDER BY.
     */
    public final ArrayList loadCalendarEvents(SQLiteDatabase database) {
        ArrayList<Event> arrayList = new ArrayList<>();
        String[] PROJECTION = {"id"};
        Cursor cursor = database.query("EVENT", PROJECTION, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(cursor.getColumnIndex("id"));
            Event event = loadEvent(this.getReadableDatabase(), eventId);
            arrayList.add(event);
        }
        cursor.close();
        return arrayList;
    }

    public static void insertRecurringPattern(SQLiteDatabase database, Event event) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", event.id);
        contentValues.put("type", event.recurringType);
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails the stack trace is printed and the calendar keeps the current date
            // and time, so the pattern is taken from today.
            Date date = DateFormats.dateFormat.parse(event.date);
            calendar.setTime(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based and DAY_OF_WEEK counts Sunday as 1: a 15 March that falls
        // on a Friday stores 2, 15 and 6.
        contentValues.put("month_of_year", calendar.get(Calendar.MONTH));
        contentValues.put("day_of_month", calendar.get(Calendar.DAY_OF_MONTH));
        contentValues.put("day_of_week", calendar.get(Calendar.DAY_OF_WEEK));
        // event_id is the primary key, so inserting a second pattern for the same event fails;
        // Android's insert then returns -1 instead of throwing.
        database.insert("RECURRING_PATTERN", null, contentValues);
    }

    /**
     * Returns every pattern row unfiltered; the caller owns and must close the cursor.
     */
    public static Cursor queryRecurringPatterns(SQLiteDatabase db) {
        String[] PROJECTION = {"event_id", "type", "month_of_year", "day_of_month", "day_of_week" };
        return db.query("RECURRING_PATTERN", PROJECTION, null, null, null, null, null);
    }

    public static Cursor queryInstanceExceptions(SQLiteDatabase db, int eventId) {
        final String EVENT_INSTANCE_EXCEPTION_PROJECTION[] = {
                "id",
                "event_id",
                "is_changed",
                "is_canceled",
                "title",
                "is_allDay",
                "date",
                "month",
                "year",
                "time",
                "duration",
                "is_notify",
                "is_recurring",
                "note",
                "color",
                "location",
                "number",
                "mail"};

        String WHERE = "event_id=?";
        // The id is bound as a string, matching the TEXT event_id column of the exception table.
        String[] WHERE_ARGS = { Integer.toString(eventId) };
        return db.query("EVENT_INSTANCE_EXCEPTION", EVENT_INSTANCE_EXCEPTION_PROJECTION, WHERE, WHERE_ARGS, null, null, null);
    }

    public static Cursor queryNotifications(SQLiteDatabase db, int eventId) {

        String[] NOTIFICATIONS_PROJECTION = {"id",
                "event_id",
                "time",
                "channel_id"};

        String WHERE = "event_id=?";
        String[] WHERE_ARGS = { Integer.toString(eventId) };
        // The caller closes the returned cursor; rows come back in no specified order.
        return db.query("NOTIFICATION", NOTIFICATIONS_PROJECTION, WHERE, WHERE_ARGS, null, null, null);
    }

    public static Event loadEvent(SQLiteDatabase database, int eventId) {
        Cursor cursor = queryInstanceExceptions(database, eventId);
        // The exception rows are used when the last one is marked as changed.
        boolean eventIsException = false;
        while (cursor.moveToNext()) {
            // Each row overwrites the flag, so rows with is_changed 1 then 0 end false and the
            // plain EVENT row is read.
            eventIsException = cursor.getInt(cursor.getColumnIndex("is_changed")) == 1;
        }
        cursor.close();

        if (eventIsException) {
            // The exception query is run again because the first cursor was consumed and closed.
            cursor = queryInstanceExceptions(database, eventId);
        } else {
            final String EVENT_PROJECTION[] = {
                    "id",
                    "title",
                    "is_allDay",
                    "date",
                    "month",
                    "year",
                    "time",
                    "duration",
                    "is_notify",
                    "is_recurring",
                    "note",
                    "color",
                    "location",
                    "number",
                    "mail",
                    "parent_id"
            };

            String WHERE = "id=?";
            String[] WHERE_ARGS = { Integer.toString(eventId) };
            // Matching by id gives at most one row, since id is the EVENT primary key.
            cursor = database.query("EVENT", EVENT_PROJECTION, WHERE, WHERE_ARGS, null, null, null);
        }

        // Each row overwrites every field, so with several exception rows the last one wins; with
        // no rows the Event keeps the values its constructor gave. In the exception case event.id
        // holds the exception row's own id, not eventId.
        Event event = new Event();
        while (cursor.moveToNext()) {
            event.id = cursor.getInt(cursor.getColumnIndex("id"));
            event.title = cursor.getString(cursor.getColumnIndex("title"));
            // Flags are stored as integers and read back as true only when exactly 1.
            event.allDay = cursor.getInt(cursor.getColumnIndex("is_allDay")) == 1;
            event.date = cursor.getString(cursor.getColumnIndex("date"));
            event.month = cursor.getString(cursor.getColumnIndex("month"));
            event.year = cursor.getString(cursor.getColumnIndex("year"));
            event.time = cursor.getString(cursor.getColumnIndex("time"));
            event.duration = cursor.getString(cursor.getColumnIndex("duration"));
            event.notifiable = cursor.getInt(cursor.getColumnIndex("is_notify")) == 1;
            event.recurring = cursor.getInt(cursor.getColumnIndex("is_recurring")) == 1;
            event.note = cursor.getString(cursor.getColumnIndex("note"));
            event.color = cursor.getInt(cursor.getColumnIndex("color"));
            event.location = cursor.getString(cursor.getColumnIndex("location"));
            event.number = cursor.getString(cursor.getColumnIndex("number"));
            event.mail = cursor.getString(cursor.getColumnIndex("mail"));
        }
        cursor.close();
        return event;
    }

    public static Cursor queryEventIdsByDate(SQLiteDatabase db, String date) {
        final String[] ID_PROJECTION = {"id"};

        final String WHERE = "date=?";

        final String[] WHERE_ARGS = { date };
        // Matches the date text exactly, so it must be in the same format the events were saved
        // with.
        return db.query("EVENT", ID_PROJECTION, WHERE, WHERE_ARGS, null, null, null);
    }

    public static void insertNotification(SQLiteDatabase db, NotificationEntry notificationEntry) {
        ContentValues values = new ContentValues();
        values.put("event_id", notificationEntry.eventId);
        values.put("time", notificationEntry.time);
        values.put("channel_id", notificationEntry.channelId);
        // The row is inserted without checking that the event exists, and the new row id is not
        // returned.
        db.insert("NOTIFICATION", null, values);
    }
}
