/*
 * Tests creating, editing and deleting events through the editor screens, the day dialog and the
 * upcoming list. They check the stored rows, the exact alarms set for each reminder and the
 * notification posted when an alarm fires. AsyncTasks are queued on a paused executor and run only
 * at bg.runAll(); run() calls it after a tap and then idles the main looper so the post-execute
 * steps land. Every date comes from at, today at 21:59:00.000, which matches the time fill picks
 * in the editor. tearDown resets the static selectedPeriod because the upcoming list's choice
 * would otherwise persist into later tests.
 */
package com.android.scanner.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.android.scanner.Ui;
import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;
import app.attendance.DateFormats;
import app.calendar.ui.CalendarFragment;
import app.calendar.ui.Event;
import app.calendar.ui.EventListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    // the app's AsyncTasks run at bg.runAll()
    private final PausedExecutorService bg = new PausedExecutorService();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm the app schedules, with its type, window and PendingIntent.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // events sit at 9:59 PM; those shown in the upcoming list are dated tomorrow, so its purge of
    // past rows never takes them
    private final Calendar at = Calendar.getInstance();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(bg);
        // Allows exact alarms, so the app's exact scheduling is recorded.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // currentMonth is static and is set back to now so the grid opens on at's month.
        CalendarFragment.currentMonth.setTimeInMillis(System.currentTimeMillis());
        at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DATE), 21, 59, 0);
        // Zeroing seconds and milliseconds makes the times from before() comparable with live(),
        // which truncates to whole seconds.
        at.set(Calendar.MILLISECOND, 0);
    }

    @After
    public void tearDown() {
        DateFormats.selectedPeriod = "Today";
    }

    private void run(View root, String button) {
        Ui.click(root, button);
        // Background work runs before the main looper is idled, so results posted from
        // onPostExecute are handled within this call.
        bg.runAll();
        Ui.idle();
    }

    private static void menu(View button, int item) {
        button.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup's listener directly with the chosen item, as a menu tap would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Ui.idle();
    }

    private void fill(NewEventActivity screen, String title, String... reminders) {
        View root = screen.getWindow().getDecorView();
        screen.titleText.setText(title);
        screen.noteText.setText("Room 4");
        // The time field is tapped by the text it currently shows, which opens the time picker;
        // 21:59 is then set and confirmed.
        Ui.click(root, screen.timeText.getText().toString());
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 59);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Each reminder adds a row with "Add notification", then picks the label in the list
        // dialog that opens.
        for (String reminder : reminders) {
            Ui.click(root, "Add notification");
            Ui.click(Ui.dialogView(), reminder);
        }
        run(root, "Save");
    }

    private String date() {
        return DateFormats.DATE.format(at.getTime());
    }

    private NewEventActivity open() {
        // The date extra sets the day the new event is created on.
        return Ui.open(NewEventActivity.class, new Intent().putExtra("date", date()));
    }

    private void openDay() {
        ReminderActivity screen = Ui.open(ReminderActivity.class, null);
        // Opens the day dialog for at's date.
        CalendarTest.tap(screen.findViewById(R.id.CalenderFragment_GridView_Dates), at);
        Ui.idle();
    }

    private static void saved(Activity editor) {
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    /** Trigger times (to the second) of exact alarms with a live PendingIntent. */
    private TreeSet<Long> live() {
        TreeSet<Long> times = new TreeSet<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (!shadowOf(alarm.operation).isCanceled()) {
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
                assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
                // Truncates to the second, for example 12345 ms becomes 12000 ms.
                times.add(alarm.getTriggerAtMs() / 1000 * 1000);
            }
        }
        return times;
    }

    private TreeSet<Long> before(int... minutes) {
        TreeSet<Long> times = new TreeSet<>();
        for (int m : minutes) {
            // Minutes before the event in milliseconds: 60 gives 3,600,000 ms earlier, and 0 gives
            // the event time itself.
            times.add(at.getTimeInMillis() - m * 60000L);
        }
        return times;
    }

    private String sql(String query) {
        // Returns the first column of the first row as a string.
        return DatabaseUtils.stringForQuery(new DatabaseHelper(app, 5).getReadableDatabase(), query, null);
    }

    private void delete(View options) {
        // Nothing may be queued before the delete, so the counts below reflect only the delete's
        // own work.
        assertFalse(bg.hasQueuedTasks());
        menu(options, R.id.Popup_Item_Delete);
        run(Ui.dialogView(), "Delete");
        for (String table : new String[]{"EVENT", "RECURRING_PATTERN", "EVENT_INSTANCE_EXCEPTION", "NOTIFICATION"}) {
            // Deleting the only event must empty its pattern, instance-exception and notification
            // rows, and cancel every alarm.
            assertEquals(table, "0", sql("SELECT count(*) FROM " + table));
        }
        assertTrue(live().isEmpty());
        assertEquals("Event removed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createFromDayDialogSchedulesEachReminder() {
        openDay();
        Ui.click(Ui.dialogView(), "CREATE EVENT");
        NewEventActivity editor = (NewEventActivity) Ui.follow();
        View root = editor.getWindow().getDecorView();
        Ui.click(root, "All day");
        // All day hides the reminders; the second tap turns it back off before the rest of the
        // form is filled.
        assertFalse(editor.reminderContainer.isShown());
        Ui.click(root, "All day");
        Ui.click(root, "One-Time");
        // Changes the frequency from One-Time to Weekly in the chooser dialog.
        Ui.click(Ui.dialogView(), "Weekly");
        fill(editor, "Exam", "10 minutes before", "1 hour before", "1 day before");
        saved(editor);
        // Four alarms for three added reminders: the editor starts with the at-the-time reminder,
        // which gives offset 0.
        assertEquals(before(0, 10, 60, 24 * 60), live());
        // Joining EVENT with RECURRING_PATTERN gives a single row, because the new event has
        // exactly one pattern.
        assertEquals(date() + " Exam 9:59 PM Repeat Weekly", sql("SELECT date||' '||title||' '||time||' '||type FROM EVENT, RECURRING_PATTERN"));
    }

    @Test
    public void editCancelsOldAlarmsKeepsDateAndTimeThenDelete() {
        fill(open(), "Exam", "1 hour before");
        // A copy of the alarms from the first save, so each can be checked as cancelled after the
        // edit.
        List<ScheduledAlarm> old = new ArrayList<>(alarms.getScheduledAlarms());
        openDay();
        Ui.dialogView().findViewById(R.id.LayoutCell_CardView).performClick();
        EditEventActivity editor = (EditEventActivity) Ui.follow();
        View root = editor.getWindow().getDecorView();
        editor.titleText.setText("Final exam");
        // The existing 1-hour row is switched to 1 day, the at-the-time row is removed with its
        // cancel button, and a 10-minute reminder is added.
        Ui.click(root, "1 hour before");
        Ui.click(Ui.dialogView(), "1 day before");
        ((View) Ui.find(root, "At the time of event").getParent()).findViewById(R.id.ReminderListLayout_ImageButton_Cancel).performClick();
        Ui.click(root, "Add notification");
        Ui.click(Ui.dialogView(), "10 minutes before");
        Ui.click(root, "Save");
        // The first Save opens a dialog whose own Save performs the write; the new title is stored
        // in EVENT_INSTANCE_EXCEPTION.
        run(Ui.dialogView(), "Save");
        saved(editor);
        for (ScheduledAlarm alarm : old) {
            assertTrue(shadowOf(alarm.operation).isCanceled());
        }
        // Only the edited reminders stay live: 10 minutes and 1 day (1440 minutes) before 21:59.
        assertEquals(before(10, 24 * 60), live());
        assertEquals("Final exam", sql("SELECT title FROM EVENT_INSTANCE_EXCEPTION"));
        openDay();
        delete(Ui.dialogView().findViewById(R.id.LayoutCell_ImageButton_Options));
        // After the delete the day dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteFromUpcomingList() {
        // Tomorrow's date keeps the event inside the Next 7 days window.
        at.add(Calendar.DATE, 1);
        fill(open(), "Exam", "1 day before");
        Activity screen = UpcomingTest.upcoming();
        UpcomingTest.period(screen, R.id.PopupPeriod_Item_Next7Days);
        delete(screen.findViewById(R.id.UpcomingLayoutCell_ImageButton_Options));
    }

    @Test
    public void reusedUpcomingRowShowsItsOwnEventsParts() {
        at.add(Calendar.DATE, 1);
        ArrayList<Event> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Event e = new Event();
            e.date = date();
            e.time = "9:59 PM";
            // the first is a plain all-day event, the second has a time, a reminder and repeats
            e.allDay = i == 0;
            // The second event has a time, a reminder and a repeat, so binding it after the
            // all-day one must show the parts the first binding hid.
            e.notifiable = e.recurring = i == 1;
            items.add(e);
        }
        ReminderActivity screen = Ui.open(ReminderActivity.class, null);
        EventListAdapter adapter = new EventListAdapter(screen, items, null);
        // A bare FrameLayout serves as parent, and 0 as the view type.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // Binding position 0 and then position 1 into the same holder mimics a recycled row.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        for (int id : new int[]{R.id.UpcomingLayoutCell_ImageButton_Notification, R.id.UpcomingLayoutCell_LinearLayout_Time, R.id.UpcomingLayoutCell_LinearLayout_Loop}) {
            assertEquals(View.VISIBLE, row.itemView.findViewById(id).getVisibility());
        }
    }

    @Test
    public void firedAlarmPostsTheEventNotification() {
        fill(open(), "Exam");
        // With no reminders added, the only alarm is the at-the-time one.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        Ui.idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Bundle shown = posted.get(0).extras;
        // Expected: the title is the event title, the text is the note from fill, and the sub-text
        // is the date followed by ", 9:59 PM".
        assertEquals("Exam Room 4 " + date() + ", 9:59 PM", shown.getString(Notification.EXTRA_TITLE) + " "
                + shown.getString(Notification.EXTRA_TEXT) + " " + shown.getString(Notification.EXTRA_SUB_TEXT));
    }
}
