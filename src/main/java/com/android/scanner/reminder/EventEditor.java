/*
 * Base activity for the event editor. onCreate inflates the editor layout, finds all the views and
 * builds the notification and repeat dialogs once, so subclasses must call it before wiring
 * listeners or filling fields. showDateTime turns the date and time text into the numeric alarm
 * fields, and fillEvent copies every view back into event before a save. The notifications list is
 * shared between the subclasses and the reminder adapter they build.
 */
package com.android.scanner.reminder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;
import app.attendance.DateFormats;
import app.calendar.ui.Event;
import app.calendar.ui.NotificationEntry;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The screen NewEventActivity and EditEventActivity share (activity_event_editor): its views, the
 * notification and repeat dialogs, the colour picker and the copy of the screen into event. Each
 * subclass wires its own listeners. year, month (zero-based), day, hour and minute (24-hour) are
 * the date and time EventSaveTask schedules the alarms at.
 **/
public abstract class EventEditor extends AppCompatActivity {
    /**
     * Parallel to COLOR_NAMES: the row picked in the colour dialog indexes both arrays, so the two
     * must keep the same length and order.
     */
    public static final int[] COLORS = {0xFF3F51B5, 0xFFE91E63, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0, 0xFF795548};
    public static final String[] COLOR_NAMES = {"Indigo", "Pink", "Green", "Orange", "Purple", "Brown"};
    // the pattern of TimeSetHandler and TimeSetListener
    public static final SimpleDateFormat TIME = new SimpleDateFormat("K:mm a", Locale.ENGLISH);

    public EditText titleText;
    public CompoundButton allDaySwitch;
    public TextView dateText;
    public TextView timeText;
    public TextView durationText;
    public TextView repeatText;
    // the same view as repeatText: EventSaveTask reads the repeat label under this name
    public TextView intervalTextView;
    public View reminderContainer;
    public RecyclerView reminderList;
    public View addNotificationButton;
    public View colorButton;
    public EditText noteText;
    public EditText locationText;
    public EditText numberText;
    public EditText mailText;
    public View loadingView;
    public View notificationDialogView;
    public AlertDialog notificationDialog;
    public View repeatDialogView;
    public AlertDialog repeatDialog;
    /**
     * Shared with the reminder adapter; after changing it a subclass rebuilds the adapter.
     */
    public ArrayList<NotificationEntry> notifications = new ArrayList<>();
    /**
     * A blank event for new entries; EditEventActivity replaces it with the loaded one.
     */
    public Event event = new Event();
    public DatabaseHelper dbHelper;
    public int year;
    /**
     * Zero-based as in Calendar.MONTH, so March is 2.
     */
    public int month;
    public int day;
    public int hour;
    public int minute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_editor);
        dbHelper = new DatabaseHelper(this, 5);
        titleText = findViewById(R.id.EventEditor_EditText_Title);
        allDaySwitch = findViewById(R.id.EventEditor_Switch_AllDay);
        dateText = findViewById(R.id.EventEditor_TextView_Date);
        timeText = findViewById(R.id.EventEditor_TextView_Time);
        durationText = findViewById(R.id.EventEditor_TextView_Duration);
        repeatText = findViewById(R.id.EventEditor_TextView_Repeat);
        // Set right after repeatText, so both names refer to the same view.
        intervalTextView = repeatText;
        reminderContainer = findViewById(R.id.EventEditor_LinearLayout_Reminders);
        reminderList = findViewById(R.id.EventEditor_RecyclerView_Notifications);
        // Without a layout manager the RecyclerView shows no items.
        reminderList.setLayoutManager(new LinearLayoutManager(this));
        addNotificationButton = findViewById(R.id.EventEditor_Button_AddNotification);
        colorButton = findViewById(R.id.EventEditor_Button_Color);
        noteText = findViewById(R.id.EventEditor_EditText_Note);
        locationText = findViewById(R.id.EventEditor_EditText_Location);
        numberText = findViewById(R.id.EventEditor_EditText_Number);
        mailText = findViewById(R.id.EventEditor_EditText_Mail);
        loadingView = findViewById(R.id.EventEditor_ProgressBar_Loading);
        // Inflated with no parent, so the view is attached only through setView; each dialog is
        // built once here and reused on every open.
        notificationDialogView = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialog_notification, null, false);
        notificationDialog = new AlertDialog.Builder(this).setView(notificationDialogView).create();
        repeatDialogView = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialog_repeat, null, false);
        repeatDialog = new AlertDialog.Builder(this).setView(repeatDialogView).create();
    }

    /**
     * Shows date (DateFormats.DATE text) and time ("K:mm a" text) and sets the alarm fields from
     * them, so a save without touching the pickers keeps them.
     */
    public final void showDateTime(String date, String time) {
        dateText.setText(date);
        timeText.setText(time);
        Calendar calendar = Calendar.getInstance();
        // If the date fails to parse, the exception skips the time as well and every field keeps
        // its earlier value (0 on the first call); if only the time fails, the date fields are
        // already updated.
        try {
            calendar.setTime(DateFormats.DATE.parse(date));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // The parsed time lands on the formatter's default date; only its hour and minute are
            // read.
            calendar.setTime(TIME.parse(time));
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void showColor(int color) {
        // Kept on event as well, so fillEvent, which does not touch colour, saves the colour last
        // shown.
        event.color = color;
        colorButton.setBackgroundColor(color);
    }

    public void pickNoteColor(View view) {
        // which is the tapped row index into COLORS.
        new AlertDialog.Builder(this).setItems(COLOR_NAMES, (dialog, which) -> showColor(COLORS[which])).show();
    }

    /**
     * Copies the screen into event; event.id and event.color are kept. Only the four "Repeat ..."
     * types make the event recurring, and an all-day event gets no alarm.
     */
    public final void fillEvent() {
        Calendar calendar = Calendar.getInstance();
        // set changes only the date, so the time of day stays at now; only the month and year text
        // below use it.
        calendar.set(year, month, day);
        // Compared against the localized labels, so only the exact daily, weekly, monthly or
        // yearly label marks the event as recurring.
        String repeat = repeatText.getText().toString();
        event.title = titleText.getText().toString();
        event.allDay = allDaySwitch.isChecked();
        // The date is stored as the text shown, not rebuilt from year, month and day.
        event.date = dateText.getText().toString();
        event.month = DateFormats.MONTH.format(calendar.getTime());
        event.year = DateFormats.YEAR.format(calendar.getTime());
        event.time = timeText.getText().toString();
        event.duration = durationText.getText().toString();
        // Example: an all-day event with two reminders gets notifiable false, and so does a timed
        // event with none.
        event.notifiable = !event.allDay && !notifications.isEmpty();
        event.recurring = repeat.equals(getString(R.string.daily)) || repeat.equals(getString(R.string.weekly))
                || repeat.equals(getString(R.string.monthly)) || repeat.equals(getString(R.string.yearly));
        // Stored even when the event is not recurring, for example the one-time label.
        event.recurringType = repeat;
        event.note = noteText.getText().toString();
        event.location = locationText.getText().toString();
        event.number = numberText.getText().toString();
        event.mail = mailText.getText().toString();
    }

    /** The Save button (android:onClick in activity_event_editor). */
    public abstract void saveEvent(View view);
}
