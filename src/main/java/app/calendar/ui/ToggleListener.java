/*
 * Reacts to a checked-state change by the mode set at construction. Modes 0 and 1 hide the
 * reminder container of an EditEventActivity or NewEventActivity while the button is checked and
 * show it when unchecked; any other mode forwards the event to a Chip's own
 * onCheckedChangeListener. The field is typed KeyEvent.Callback because activities and views both
 * implement that interface, so one field can hold either.
 */
package app.calendar.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.android.scanner.reminder.EditEventActivity;
import com.android.scanner.reminder.NewEventActivity;
import com.google.android.material.chip.Chip;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final KeyEvent.Callback activity;
    public ToggleListener(KeyEvent.Callback activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode){
            case 0: {
                EditEventActivity editEventActivity = (EditEventActivity) activity;
                editEventActivity.reminderContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                NewEventActivity newEventActivity = (NewEventActivity) activity;
                newEventActivity.reminderContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                Chip chip=(Chip)activity;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                // Forwarding is skipped when the chip has no listener set.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
            }
        }
    }
}
