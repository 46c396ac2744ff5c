/*
 * Tests ReminderActivity's Upcoming and Settings tabs. It checks which rows each period (Today,
 * Next 7 days, Next 30 days) lists, how repeat patterns expand into dated rows, when past events
 * are purged, and how the default reminder and frequency are saved and shown. Most tests hand
 * AsyncTasks to an executor that drops them, so the list's background purge never runs; the purge
 * test swaps in Runnable::run. The static selectedPeriod is reset before and after each test
 * because the period choice would otherwise carry over.
 */
package com.android.scanner.reminder;

import static com.android.scanner.reminder.CalendarTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.scanner.Ui;
import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;
import app.attendance.DateFormats;
import app.calendar.ui.Event;
import app.calendar.ui.UpcomingEventsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTest {
    @Before
    public void setUp() {
        // keeps the list's purge of past rows (today's 9:59 PM once the clock passes it) out of these runs
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        reset();
    }

    @After
    public void reset() {
        DateFormats.selectedPeriod = "Today";
    }

    static Calendar in(int days) {
        Calendar c = Calendar.getInstance();
        // Today at the current clock time, moved by the given number of days; negative values give
        // past days.
        c.add(Calendar.DATE, days);
        return c;
    }

    static Activity upcoming() {
        Activity rem = Ui.open(ReminderActivity.class, null);
        // Switches to the Upcoming tab by tapping its label.
        Ui.click(rem.getWindow().getDecorView(), "Upcoming");
        return rem;
    }

    static void period(Activity rem, int item) {
        rem.findViewById(R.id.UpcomingEventsFragment_ImageButton_Period).performClick();
        // performIdentifierAction runs the period item as if it were tapped in the popup.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        Ui.idle();
    }

    static String d(int days) {
        return DateFormats.DATE.format(in(days).getTime());
    }

    /** "title date" of each shown row. */
    static List<String> rows(Activity rem) {
        List<String> t = Ui.texts(rem.findViewById(R.id.UpcomingEventsFragment_RecyclerView_Events)), out = new ArrayList<>();
        // In a row, the title and date come just before the time label, so each "9:59 PM" pulls
        // the two texts before it; starting at 2 guarantees that both exist.
        for (int i = 2; i < t.size(); i++) {
            if (t.get(i).equals("9:59 PM")) {
                out.add(t.get(i - 2) + " " + t.get(i - 1));
            }
        }
        return out;
    }

    @Test
    public void upcomingListShowsChosenPeriodAndOpensEditor() {
        // a stored date that can't be read is left out of the month grid and of the periods
        seed("Undated", in(0), null, 0);
        // Blanks the date of every row, including the one just seeded.
        new DatabaseHelper(RuntimeEnvironment.getApplication(), 5).getWritableDatabase().execSQL("UPDATE EVENT SET date = ''");
        Activity rem = upcoming();
        View screen = rem.getWindow().getDecorView();
        // The list opens on Today, with its empty-state text.
        Ui.find(screen, "Today");
        Ui.find(screen, "No upcoming events");
        int id = seed("Soon", in(1), null, CalendarTest.DARK);
        period(rem, R.id.PopupPeriod_Item_Next7Days);
        Ui.find(screen, "Next 7 days");
        assertEquals(Arrays.asList("Soon " + d(1)), rows(rem));
        // Tapping the first row launches the editor with that event's id.
        rem.findViewById(R.id.UpcomingEventsFragment_LinearLayout).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditEventActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("eventId", 0));
        seed("Later", in(2), null, CalendarTest.LIGHT);
        // An OK result reloads the list, so the event added after the first load appears.
        shadowOf(rem).receiveResult(edit, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals("Event edited!", ShadowToast.getTextOfLatestToast());
        Ui.find(screen, "Later");
    }

    @Test
    public void periodWindowsExpandPatternsAndKeepDatedEventsInside() {
        // A daily pattern started 40 days ago still yields today and every following day.
        seed("Daily", in(-40), "Repeat Daily", 0);
        seed("Weekly", in(0), "Repeat Weekly", 0);
        seed("Yearly", in(0), "Repeat Yearly", 0);
        String[] dated = {"Now", "Soon", "Week", "Late", "Month", "Beyond"};
        // Offsets chosen around the window edges: the 7-day window covers days 1 through 7, so
        // days 0 and 8 fall outside it, and the 30-day window ends at day 30, so day 31 falls
        // outside.
        int[] days = {0, 1, 7, 8, 30, 31};
        for (int i = 0; i < dated.length; i++) {
            seed(dated[i], in(days[i]), null, 0);
        }
        Activity rem = upcoming();
        // Today lists the pattern occurrences first, in insertion order, and then the dated
        // events.
        assertEquals(Arrays.asList("Daily " + d(0), "Weekly " + d(0), "Yearly " + d(0), "Now " + d(0)), rows(rem));
        List<String> want = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            want.add("Daily " + d(i));
        }
        period(rem, R.id.PopupPeriod_Item_Next7Days);
        // Days 1 to 7 of Daily, then Weekly on day 7, then the dated Soon and Week; rows are
        // grouped by pattern, not sorted by date, and today's rows are excluded.
        List<String> week = new ArrayList<>(want.subList(0, 7));
        week.addAll(Arrays.asList("Weekly " + d(7), "Soon " + d(1), "Week " + d(7)));
        assertEquals(week, rows(rem));
        period(rem, R.id.PopupPeriod_Item_Next30Days);
        // For 30 days, Weekly adds days 7, 14, 21 and 28, and the dated events up to day 30
        // follow; Yearly and Beyond stay out.
        want.addAll(Arrays.asList("Weekly " + d(7), "Weekly " + d(14), "Weekly " + d(21), "Weekly " + d(28),
                "Soon " + d(1), "Week " + d(7), "Late " + d(8), "Month " + d(30)));
        assertEquals(want, rows(rem));
    }

    static String shown(List<?> events) {
        List<String> out = new ArrayList<>();
        for (Object e : events) {
            out.add(((Event) e).title + " " + ((Event) e).date);
        }
        return out.toString();
    }

    @Test
    public void windowsListEachRuleOnItsNextDates() throws Exception {
        // Each rule is "title date type"; the titles W, M2, M20 and Y name the rule under test.
        for (String rule : new String[]{"W 29-Dec-2027 Weekly", "M2 02-Dec-2027 Monthly", "M20 20-Dec-2027 Monthly", "Y 01-Jan-2027 Yearly"}) {
            String[] r = rule.split(" ");
            Calendar c = Calendar.getInstance();
            c.setTime(DateFormats.DATE.parse(r[1]));
            seed(r[0], c, "Repeat " + r[2], 0);
        }
        UpcomingEventsFragment f = new UpcomingEventsFragment();
        // The window methods are called on an unattached fragment, so its database is set
        // directly.
        f.database = new DatabaseHelper(RuntimeEnvironment.getApplication(), 5);
        // a Monday at the year's end, then the 1st
        Date monday = DateFormats.DATE.parse("27-Dec-2027"), first = DateFormats.DATE.parse("01-Feb-2028");
        // From 27-Dec the window runs 28-Dec to 03-Jan: Weekly at its start date 29-Dec, Monthly
        // on the 2nd gives 02-Jan, and Yearly from 01-Jan-2027 gives 01-Jan-2028; the 20th is not
        // in range.
        assertEquals("[W 29-Dec-2027, M2 02-Jan-2028, Y 01-Jan-2028]", shown(f.eventsForNext7Days(monday)));
        // From 01-Feb the window runs 02-Feb to 08-Feb: the weekly series 29-Dec, 05-Jan and so on
        // reaches 02-Feb, and so does Monthly on the 2nd.
        assertEquals("[W 02-Feb-2028, M2 02-Feb-2028]", shown(f.eventsForNext7Days(first)));
        // Over 28-Dec to 26-Jan, Weekly appears five times and Monthly on the 20th first appears
        // on 20-Jan, because its own start date 20-Dec lies before the window.
        assertEquals("[W 29-Dec-2027, W 05-Jan-2028, W 12-Jan-2028, W 19-Jan-2028, W 26-Jan-2028, M2 02-Jan-2028, M20 20-Jan-2028, Y 01-Jan-2028]",
                shown(f.eventsForNext30Days(monday)));
    }

    @Test
    public void shownEventIsRemovedOnlyOnceItsDateAndTimeHavePassed() {
        // Unlike the other tests, this one runs AsyncTasks inline, so the purge runs while the
        // list loads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Calendar first = in(0);
        first.add(Calendar.MONTH, 1);
        first.set(Calendar.DATE, 1);
        seed("Early train", first, null, 0);
        seed("Breakfast", in(0), null, 0);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 5);
        // At 0:00 AM, today's Breakfast has already passed, while the 1st of next month has not.
        db.getWritableDatabase().execSQL("UPDATE EVENT SET time = '0:00 AM'");
        period(upcoming(), R.id.PopupPeriod_Item_Next30Days);
        // Only the event whose date and time are still ahead remains in EVENT.
        assertEquals("Early train", DatabaseUtils.stringForQuery(db.getReadableDatabase(), "SELECT group_concat(title) FROM EVENT", null));
    }

    @Test
    public void reminderSettingsStoreAndShowTheDefaults() {
        Activity rem = Ui.open(ReminderActivity.class, null);
        View screen = rem.getWindow().getDecorView();
        Ui.click(screen, "Settings");
        // Before any choice, the tab shows the default reminder and frequency.
        Ui.find(screen, "At the time of event");
        Ui.find(screen, "One-Time");
        rem.findViewById(R.id.UserSettingsFragment_CardView_ReminderTime).performClick();
        Ui.click(Ui.dialogView(), "1 hour before");
        // Picking an option closes its dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        rem.findViewById(R.id.UserSettingsFragment_CardView_ReminderFrequency).performClick();
        Ui.click(Ui.dialogView(), "Daily");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Ui.find(screen, "1 hour before");
        Ui.find(screen, "Daily");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(rem);
        assertEquals("1 hour before", prefs.getString("reminder", null));
        // The frequency is stored with the "Repeat " prefix, while the screen shows only "Daily".
        assertEquals("Repeat Daily", prefs.getString("frequency", null));
        Ui.click(screen, "Settings");
        // Opening the tab again still shows the stored frequency.
        Ui.find(screen, "Daily");
    }
}
