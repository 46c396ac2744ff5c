/*
 * Routes a click on a NewEventActivity control to one of eight outcomes, chosen by the action
 * number fixed at construction. Codes 5 and 6 show the activity's notification and repeat dialogs,
 * and 0 and 1 dismiss those same dialogs. Codes 2 and 3 pass the clicked view to its date and time
 * setters, 4 opens a duration picker, and any other number picks a note colour.
 */
package app.calendar.ui;

import android.app.TimePickerDialog;
import android.view.View;

import com.android.scanner.reminder.NewEventActivity;
import com.tower.attendance.free.R;

/**
 * Click handler for the buttons of NewEventActivity
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * This is read on every click, and any value outside 0 to 6, negative ones included, falls to
     * the note colour case.
     */
    public final int action;
    public final NewEventActivity activity;

    public ButtonClickListener(NewEventActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // dismiss notification view
                activity.notificationDialog.dismiss();
                break;
            case 1:
                // dismiss repeat option view
                activity.repeatDialog.dismiss();
                break;
            case 2:
                activity.setDate(view);
                break;
            case 3:
                activity.setTime(view);
                break;
            case 4: {
                // pick event duration
                int num3 = 0;
                // The picker opens at 0 hours 0 minutes in 24-hour mode, and its TimeSetHandler,
                // built with mode 1, writes the result into the activity's duration text rather
                // than its time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DurationPickerTheme, new TimeSetHandler(activity, 1), num3, num3, true);
                timePickerDialog.setTitle("Duration");
                timePickerDialog.show();
                break;
            }
            case 5:
                // show notification view
                activity.notificationDialog.show();
                break;
            case 6:
                // show repeat option view
                activity.repeatDialog.show();
                break;
            default:
                activity.pickNoteColor(view);
                break;
        }
    }
}
