/*
 * Holds one fragment container and swaps its content when one of the three buttons is pressed.
 * Each swap builds a new fragment and a fresh replace transaction.
 */
package com.android.scanner.reminder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import com.tower.attendance.free.R;

import app.calendar.ui.CalendarFragment;
import app.calendar.ui.SettingsFragment;
import app.calendar.ui.UpcomingEventsFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reminder screen: the month calendar, the upcoming events or the reminder settings in one
 * container, switched by the three buttons below it. It opens on the calendar.
 **/
public class ReminderActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // As in SettingsActivity, the manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            show(new CalendarFragment());
        }
    }

    /** The three buttons of activity_reminder (android:onClick). */
    public void showFragment(View view) {
        // Any view other than the upcoming and settings buttons, the calendar button included,
        // falls to the calendar.
        switch (view.getId()) {
            case R.id.ReminderActivity_Button_Upcoming:
                // A new instance each time, so the state of the fragment it replaces is not kept.
                show(new UpcomingEventsFragment());
                break;
            case R.id.ReminderActivity_Button_Settings:
                show(new SettingsFragment());
                break;
            default:
                show(new CalendarFragment());
                break;
        }
    }

    /** Replaces the container's fragment (op 2 is replace). */
    public final void show(Fragment fragment) {
        // The transaction is never added to the back stack, so Back leaves the activity instead of
        // returning to the previous fragment.
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(R.id.ReminderActivity_FrameLayout_Container, fragment, null, 2);
        // false means state loss is not allowed.
        transaction.commitInternal(false);
    }
}
