/*
 * Tests the reminder calendar: the home card on MainActivity, the ReminderActivity month grid and
 * header, cell recycling in the grid's adapter, and the day dialog with its editor round trips.
 * seed writes EVENT rows, plus a pattern row for repeating events, straight into the app database.
 * The cell, count and tap helpers find a grid cell by comparing each item's formatted date with
 * the wanted day. AsyncTasks run inline on the calling thread. The static
 * CalendarFragment.currentMonth is put back to now before and after each test, because month
 * navigation would otherwise carry into the next test.
 */
package com.android.scanner.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.attendance.DateFormats.DATE;
import static app.attendance.DateFormats.MONTH;
import static app.attendance.DateFormats.MONTH_YEAR;
import static app.attendance.DateFormats.YEAR;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.scanner.MainActivity;
import com.android.scanner.Ui;
import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;
import app.calendar.ui.CalendarFragment;
import app.calendar.ui.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Opaque ARGB colors; the home card expects white title text on DARK and black title text on
     * LIGHT.
     */
    static final int DARK = 0xFF3F51B5, LIGHT = 0xFFFFEB3B;

    @Before
    public void setUp() {
        // Runnable::run makes AsyncTask background work finish during the call that starts it, so
        // screen reads have finished before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        reset();
    }

    @After
    public void reset() {
        CalendarFragment.currentMonth.setTime(new Date());
    }

    /** The EVENT row and, when it repeats, its pattern, as EventSaveTask stores them. */
    static int seed(String title, Calendar day, String repeat, int color) {
        // The Event only carries the date, repeat type and new row id that insertRecurringPattern
        // needs.
        Event e = new Event();
        e.date = DATE.format(day.getTime());
        e.recurringType = repeat;
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 5).getWritableDatabase();
        ContentValues v = new ContentValues();
        // Column and value pairs, read two at a time below; every event gets the same time text,
        // which dayDialog strips and UpcomingTest.rows keys on.
        String[] row = {"title", title, "date", e.date, "month", MONTH.format(day.getTime()), "year", YEAR.format(day.getTime()), "time", "9:59 PM"};
        for (int i = 0; i < row.length; i += 2) {
            v.put(row[i], row[i + 1]);
        }
        v.put("color", color);
        // is_recurring is 1 exactly when a RECURRING_PATTERN row is written next.
        v.put("is_recurring", repeat == null ? 0 : 1);
        e.id = (int) db.insert("EVENT", null, v);
        if (repeat != null) {
            // The pattern row is inserted after the EVENT row because it needs the id that insert
            // just returned.
            DatabaseHelper.insertRecurringPattern(db, e);
        }
        db.close();
        return e.id;
    }

    static Calendar day(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Keeps today's month, year and clock time; a day past the month's length rolls into the
        // next month under the lenient Calendar, so 31 in a 30-day month gives the 1st of the next
        // month.
        c.set(Calendar.DATE, dayOfMonth);
        return c;
    }

    static View cell(GridView grid, Calendar c) {
        // 42 is the grid's six rows of seven cells; getChildAt(i) assumes all 42 cells are laid
        // out, so child index equals adapter position.
        for (int i = 0; i < 42; i++) {
            // Comparing formatted dates ignores the time of day held by both the item Date and the
            // Calendar.
            if (DATE.format((Date) grid.getItemAtPosition(i)).equals(DATE.format(c.getTime()))) {
                return grid.getChildAt(i);
            }
        }
        // A day outside the grid, for example in another month, fails with that date.
        throw new AssertionError(c.getTime());
    }

    static String count(GridView grid, Calendar c) {
        return ((TextView) cell(grid, c).findViewById(R.id.LayoutCell_TextView_EventCount)).getText().toString();
    }

    static void tap(GridView grid, Calendar c) {
        // performItemClick receives the cell's child index as its position, which matches the
        // adapter position for the same reason as in cell.
        grid.performItemClick(cell(grid, c), grid.indexOfChild(cell(grid, c)), 0);
    }

    static void monthIs(Activity rem, Calendar c) {
        assertEquals(MONTH_YEAR.format(c.getTime()), ((TextView) rem.findViewById(R.id.CalenderFragment_TextView_CurrentDate)).getText());
    }

    /** The day dialog's texts without the rows' times. */
    static List<String> dayDialog() {
        List<String> texts = Ui.texts(Ui.dialogView());
        // Removing the shared time label leaves only the event titles and the dialog's button, in
        // layout order.
        texts.removeIf("9:59 PM"::equals);
        return texts;
    }

    @Test
    public void homeCardShowsTodaysFirstEventAndOpensReminders() {
        // The controller is kept so pause().resume() can run onResume again, which reloads the
        // card from the database.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TextView title = main.findViewById(R.id.reminderTitle);
        // With an empty database the card shows its placeholder.
        assertEquals("No Events", title.getText());
        Calendar today = Calendar.getInstance(), lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DATE, -7);
        seed("Lunch", today, null, LIGHT);
        home.pause().resume();
        assertEquals("Lunch", title.getText());
        // LIGHT background: black title text.
        assertEquals(main.getColor(R.color.black), title.getCurrentTextColor());
        // A weekly event first dated seven days ago repeats today; the card then shows it instead
        // of Lunch, with today's date rather than its stored date, and with the DARK color.
        seed("Standup", lastWeek, "Repeat Weekly", DARK);
        home.pause().resume();
        assertEquals("Standup", title.getText());
        assertEquals(DATE.format(today.getTime()) + " 9:59 PM", ((TextView) main.findViewById(R.id.reminderTime)).getText());
        assertEquals(main.getColor(R.color.white), title.getCurrentTextColor());
        assertEquals(DARK, ((GradientDrawable) main.blockCard.getBackground()).getColor().getDefaultColor());
        main.blockCard.performClick();
        // Tapping the card launches ReminderActivity, whose header shows the current month.
        monthIs(Ui.follow(), today);
    }

    @Test
    public void monthGridCountsEventsByPatternAndChangesMonth() {
        for (String repeat : new String[]{"Repeat Daily", "Repeat Weekly", "Repeat Monthly", "Repeat Yearly", null}) {
            // substring(7) drops the "Repeat " prefix, so "Repeat Weekly" gives the title
            // "Weekly".
            seed(repeat == null ? "Once" : repeat.substring(7), day(15), repeat, DARK);
        }
        ReminderActivity rem = Ui.open(ReminderActivity.class, null);
        GridView grid = rem.findViewById(R.id.CalenderFragment_GridView_Dates);
        Calendar first = Calendar.getInstance();
        first.setTime((Date) grid.getItemAtPosition(0));
        assertEquals(42, grid.getCount());
        // The grid starts its first row on a Monday, and the month's 1st always lies in that first
        // row.
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertTrue(grid.indexOfChild(cell(grid, day(1))) < 7);
        // The 15th shows all five events; the 22nd shows Daily and Weekly (15 + 7), so 2; the 16th
        // shows only Daily, so 1.
        assertEquals(Arrays.asList("5", "2", "1"), Arrays.asList(count(grid, day(15)), count(grid, day(22)), count(grid, day(16))));
        // Position 41 is always next month: the 1st sits at position 6 at most, so the 31st sits
        // at 36 at most.
        View other = grid.getChildAt(41), today = cell(grid, Calendar.getInstance()).findViewById(R.id.LayoutCell_LinearLayout);
        assertEquals(rem.getColor(android.R.color.darker_gray), ((TextView) other.findViewById(R.id.LayoutCell_TextView_Day)).getCurrentTextColor());
        assertEquals(View.GONE, other.findViewById(R.id.LayoutCell_TextView_EventCount).getVisibility());
        // Out-of-month cells have a dark gray number and a hidden count; today's cell layout gets
        // a holo_blue_dark background.
        assertEquals(rem.getColor(android.R.color.holo_blue_dark), ((ColorDrawable) today.getBackground()).getColor());
        tap(grid, day(15));
        // The dialog lists the day's events in insertion order, followed by its add button.
        assertEquals(Arrays.asList("Daily", "Weekly", "Monthly", "Yearly", "Once", "ADD EVENT"), dayDialog());
        ShadowDialog.getLatestDialog().dismiss();

        for (int i = 0; i < 12; i++) {
            rem.findViewById(R.id.CalenderFragment_Button_Next).performClick();
        }
        // Twelve Next taps reach the same month a year on; idling lets the queued refresh of the
        // grid run.
        Ui.idle();
        Calendar nextYear = day(15);
        nextYear.add(Calendar.YEAR, 1);
        monthIs(rem, nextYear);
        // Daily, Monthly and Yearly land on the 15th a year later; Weekly cannot, because 365 =
        // 52·7 + 1 and 366 = 52·7 + 2.
        assertEquals("3", count(grid, nextYear));
        rem.findViewById(R.id.CalenderFragment_Button_Prev).performClick();
        nextYear.add(Calendar.MONTH, -1);
        monthIs(rem, nextYear);
    }

    @Test
    public void recycledCellShowsItsNewDay() {
        seed("Once", day(15), null, DARK);
        ReminderActivity rem = Ui.open(ReminderActivity.class, null);
        GridView grid = rem.findViewById(R.id.CalenderFragment_GridView_Dates);
        // The adapter is driven directly to check that a recycled view is fully rebound.
        Adapter cells = grid.getAdapter();
        // today's highlighted cell, reused for a day of the next month, then for the 15th and the 16th
        View v = cells.getView(grid.indexOfChild(cell(grid, Calendar.getInstance())), null, grid);
        // Today's highlighted cell is reused for position 41, a next-month day, so the rebinding
        // must clear the background and hide the count.
        v = cells.getView(41, v, grid);
        TextView number = v.findViewById(R.id.LayoutCell_TextView_Day), count = v.findViewById(R.id.LayoutCell_TextView_EventCount);
        assertEquals(((TextView) grid.getChildAt(41).findViewById(R.id.LayoutCell_TextView_Day)).getText(), number.getText());
        assertNull(v.getBackground());
        assertEquals(View.GONE, count.getVisibility());
        cells.getView(grid.indexOfChild(cell(grid, day(15))), v, grid);
        // View.VISIBLE is 0, so the expected string is "15 1 0": the reused view shows the 15th's
        // single event.
        assertEquals("15 1 " + View.VISIBLE, number.getText() + " " + count.getText() + " " + count.getVisibility());
        cells.getView(grid.indexOfChild(cell(grid, day(16))), v, grid);
        // Reused for the 16th, which has no events, the count text must be emptied.
        assertEquals("16 ", number.getText() + " " + count.getText());
    }

    @Test
    public void dayDialogOpensEditorsAndRefreshesOnResult() {
        // The weekly event from the 15th recurs on the 22nd, so the 22nd lists it before the
        // one-time event.
        int weekly = seed("Weekly", day(15), "Repeat Weekly", DARK);
        seed("Once", day(22), null, LIGHT);
        ReminderActivity rem = Ui.open(ReminderActivity.class, null);
        GridView grid = rem.findViewById(R.id.CalenderFragment_GridView_Dates);
        tap(grid, day(22));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Weekly", "Once", "ADD EVENT"), dayDialog());
        // findViewById returns the first card, which is the Weekly row.
        Ui.dialogView().findViewById(R.id.LayoutCell_CardView).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditEventActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(weekly, edit.getIntExtra("eventId", 0));
        // The editor gets the pattern event's id and the tapped occurrence date, not the stored
        // 15th.
        assertEquals(DATE.format(day(22).getTime()), edit.getStringExtra("eventDate"));
        // Delivering RESULT_OK back to ReminderActivity makes it toast and close the day dialog.
        shadowOf(rem).receiveResult(edit, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals("Event edited!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The weekly series falls on the 15th, 22nd and 29th, so the 23rd is empty.
        tap(grid, day(23));
        assertEquals(Arrays.asList("No events", "CREATE EVENT"), dayDialog());
        Ui.click(Ui.dialogView(), "CREATE EVENT");
        // peek leaves the launch recorded, so Ui.follow consumes the same intent just after.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(DATE.format(day(23).getTime()), add.getStringExtra("date"));
        Activity editor = Ui.follow();
        ((EditText) editor.findViewById(R.id.EventEditor_EditText_Title)).setText("Gym");
        Ui.click(editor.getWindow().getDecorView(), "Save");
        // The editor's own result code is passed back to ReminderActivity as the answer to the add
        // request.
        shadowOf(rem).receiveResult(add, shadowOf(editor).getResultCode(), null);
        Ui.idle();
        assertEquals("Event created!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count(grid, day(23)));

        dialog = ShadowDialog.getLatestDialog();
        // Tapping position 41, always a next-month day, opens no dialog, so the latest dialog is
        // still the earlier one.
        grid.performItemClick(grid.getChildAt(41), 41, 0);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
