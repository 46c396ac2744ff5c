/*
 * Loads one event by id into the shared editor screen and wires that screen's controls to the
 * editing listeners. Each listener gets a mode number that picks its action. onCreate must call
 * super first, because EventEditor finds the views and builds the dialogs that are wired here.
 * Values are then copied from the stored event into the views and the date fields. The event's
 * notification rows and its repeat type come from separate queries.
 */
package com.android.scanner.reminder;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tower.attendance.free.R;

import app.adapter.InfoListAdapter;
import app.attendance.DatabaseHelper;
import app.calendar.ui.ClickDispatcher;
import app.calendar.ui.ConfirmListener;
import app.calendar.ui.DateSetListener;
import app.calendar.ui.NotificationEntry;
import app.calendar.ui.RadioChoiceListener;
import app.calendar.ui.TimeSetListener;
import app.calendar.ui.ToggleListener;

import java.util.ArrayList;

/**
 * Edits the event of the "eventId" extra on the "eventDate" extra (the tapped or listed date of a
 * recurring event). Save asks first; ConfirmListener mode 0 then runs prepareSave and EventSaveTask
 * mode 0, which sets RESULT_OK and finishes.
 **/
public class EditEventActivity extends EventEditor {
    // the same view as timeText
    public TextView timeButton;
    /**
     * 0 when the intent carries no "eventId" extra.
     */
    public int eventId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, which add a listener through timeButton.
        timeButton = timeText;
        // ClickDispatcher modes used here: 0 date, 1 time, 2 duration, 3 add notification, 4
        // repeat, 5 colour, 6 and 7 the back buttons of the two dialogs.
        dateText.setOnClickListener(new ClickDispatcher(this, 0));
        timeButton.setOnClickListener(new ClickDispatcher(this, 1));
        durationText.setOnClickListener(new ClickDispatcher(this, 2));
        addNotificationButton.setOnClickListener(new ClickDispatcher(this, 3));
        repeatText.setOnClickListener(new ClickDispatcher(this, 4));
        colorButton.setOnClickListener(new ClickDispatcher(this, 5));
        notificationDialogView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ClickDispatcher(this, 6));
        repeatDialogView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ClickDispatcher(this, 7));
        ((RadioGroup) notificationDialogView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new RadioChoiceListener(this, notificationDialogView, 0));
        ((RadioGroup) repeatDialogView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new RadioChoiceListener(this, repeatDialogView, 1));
        // Mode 0 here; NewEventActivity gives its switch mode 1.
        allDaySwitch.setOnCheckedChangeListener(new ToggleListener(this, 0));

        eventId = getIntent().getIntExtra("eventId", 0);
        // Replaces the empty Event from EventEditor, so id and colour come from the database and
        // fillEvent later keeps them.
        event = DatabaseHelper.loadEvent(dbHelper.getReadableDatabase(), eventId);
        titleText.setText(event.title);
        allDaySwitch.setChecked(event.allDay);
        durationText.setText(event.duration);
        noteText.setText(event.note);
        locationText.setText(event.location);
        numberText.setText(event.number);
        mailText.setText(event.mail);
        showColor(event.color);
        // The date comes from the extra rather than the stored event, so a recurring event opens
        // on the occurrence that was picked, while the time comes from the event.
        showDateTime(getIntent().getStringExtra("eventDate"), event.time);
        // Shown when no RECURRING_PATTERN row is found, and for events that are not recurring.
        repeatText.setText(R.string.one_time);
        if (event.recurring) {
            // Only the first matching row's type is shown.
            Cursor cursor = dbHelper.getReadableDatabase().query("RECURRING_PATTERN", new String[]{"type"}, "event_id=?", new String[]{Integer.toString(eventId)}, null, null, null);
            if (cursor.moveToFirst()) {
                repeatText.setText(cursor.getString(0));
            }
            cursor.close();
        }
        // Added to the list that starts empty in EventEditor; refreshReminders then builds the
        // adapter over it.
        notifications.addAll(getNotifications(eventId));
        refreshReminders();
    }

    public void setDate(View view) {
        // The picker opens on the date that showDateTime parsed; DateSetListener mode 0 is the
        // edit variant.
        new DatePickerDialog(this, new DateSetListener(this, 0), year, month, day).show();
    }

    public void setTime(View view) {
        // false selects a 12-hour picker, matching the "K:mm a" text of the time field.
        new TimePickerDialog(this, new TimeSetListener(this, 0), hour, minute, false).show();
    }

    public void refreshReminders() {
        // Builds a fresh adapter over the same list each time, so a change to notifications
        // appears only after this call.
        reminderList.setAdapter(new InfoListAdapter(this, notifications, 1));
    }

    /**
     * The event's NOTIFICATION rows, each with its row id in notificationId (the alarm's request
     * code). EventSaveTask calls this off the main thread.
     */
    public ArrayList<NotificationEntry> getNotifications(int eventId) {
        ArrayList<NotificationEntry> entries = new ArrayList<>();
        Cursor cursor = DatabaseHelper.queryNotifications(dbHelper.getReadableDatabase(), eventId);
        while (cursor.moveToNext()) {
            // Columns are looked up by name for every row.
            NotificationEntry entry = new NotificationEntry(cursor.getInt(cursor.getColumnIndex("event_id")),
                    cursor.getInt(cursor.getColumnIndex("channel_id")), cursor.getString(cursor.getColumnIndex("time")));
            entry.notificationId = cursor.getInt(cursor.getColumnIndex("id"));
            entries.add(entry);
        }
        cursor.close();
        return entries;
    }

    @Override
    public void saveEvent(View view) {
        // The negative button has no listener, so Cancel only closes the dialog and saves nothing.
        new AlertDialog.Builder(this).setMessage("Save the changes to this event?")
                .setPositiveButton("Save", new ConfirmListener(0, this)).setNegativeButton("Cancel", null).show();
    }

    public void prepareSave() {
        // Copies the screen into event; the database write is done by the caller, not here.
        fillEvent();
    }
}
