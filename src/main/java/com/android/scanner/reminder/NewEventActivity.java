/*
 * Starts a new event in the shared editor screen and wires the controls to the creation listeners,
 * whose mode numbers differ from those in EditEventActivity. The repeat label and the first
 * notification start from the reminder settings. The colour starts at the first palette entry, and
 * the date and time start at the given date and the current clock time. Saving runs without a
 * confirmation step.
 */
package com.android.scanner.reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;

import com.tower.attendance.free.R;

import app.adapter.InfoListAdapter;
import app.calendar.ui.ButtonClickListener;
import app.calendar.ui.DateSetListener;
import app.calendar.ui.EventSaveTask;
import app.calendar.ui.NotificationEntry;
import app.calendar.ui.RadioCheckListener;
import app.calendar.ui.TimeSetHandler;
import app.calendar.ui.ToggleListener;

import java.util.Date;

/**
 * Creates an event on the "date" extra (DateFormats.DATE text) at the current time. The repeat
 * label and the first notification start from the reminder settings ("frequency", "reminder").
 * Saving runs EventSaveTask in mode 2, which sets RESULT_OK and finishes.
 **/
public class NewEventActivity extends EventEditor {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButtonClickListener modes used here: 0 and 1 the dialog back buttons, 2 date, 3 time, 4
        // duration, 5 add notification, 6 repeat, 7 colour.
        notificationDialogView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ButtonClickListener(this, 0));
        repeatDialogView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ButtonClickListener(this, 1));
        dateText.setOnClickListener(new ButtonClickListener(this, 2));
        timeText.setOnClickListener(new ButtonClickListener(this, 3));
        durationText.setOnClickListener(new ButtonClickListener(this, 4));
        addNotificationButton.setOnClickListener(new ButtonClickListener(this, 5));
        repeatText.setOnClickListener(new ButtonClickListener(this, 6));
        colorButton.setOnClickListener(new ButtonClickListener(this, 7));
        ((RadioGroup) notificationDialogView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new RadioCheckListener(this, notificationDialogView, 0));
        ((RadioGroup) repeatDialogView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new RadioCheckListener(this, repeatDialogView, 1));
        allDaySwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to the one-time label when the setting has never been stored.
        repeatText.setText(preferences.getString("frequency", getString(R.string.one_time)));
        // One entry built from only the reminder label; the list is shown on the next line.
        notifications.add(new NotificationEntry(preferences.getString("reminder", getString(R.string.at_the_time_of_event))));
        showNotifications();
        showColor(COLORS[0]);
        // The current time is formatted and then parsed back, so hour and minute become now with
        // the seconds dropped.
        showDateTime(getIntent().getStringExtra("date"), TIME.format(new Date()));
    }

    public void setDate(View view) {
        new DatePickerDialog(this, new DateSetListener(this, 1), year, month, day).show();
    }

    public void setTime(View view) {
        // TimeSetHandler mode 0, whereas EditEventActivity uses TimeSetListener.
        new TimePickerDialog(this, new TimeSetHandler(this, 0), hour, minute, false).show();
    }

    public void showNotifications() {
        reminderList.setAdapter(new InfoListAdapter(this, notifications, 1));
    }

    @Override
    public void saveEvent(View view) {
        // Must run before the task starts, so the task reads the filled event; unlike editing, no
        // confirmation is asked first.
        fillEvent();
        new EventSaveTask(this).execute(new Void[0]);
    }
}
