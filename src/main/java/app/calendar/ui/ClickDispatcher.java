/*
 * Routes clicks in EditEventActivity to one action chosen by the mode fixed at construction: the
 * date and time pickers, a duration picker, showing or dismissing the notification and repeat
 * dialogs, and the note color picker. Modes 0 to 6 each have a case; 7 and any other value fall to
 * default and dismiss the repeat dialog.
 */
package app.calendar.ui;

import android.app.TimePickerDialog;
import android.view.View;

import com.android.scanner.reminder.EditEventActivity;
import com.tower.attendance.free.R;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final EditEventActivity activity;
    public ClickDispatcher(EditEventActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0: {
                activity.setDate(view);
                return;
            }
            case 1: {
                activity.setTime(view);
                return;
            }
            case 2:{
                // Starts at 0 hours 0 minutes in 24-hour mode; TimeSetListener mode 1 writes the
                // picked hours and minutes into the duration text rather than the event time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DurationPickerTheme, new TimeSetListener(activity,1), 0, 0, true);
                timePickerDialog.setTitle("Duration");
                timePickerDialog.show();
                return;
            }
            case 3: {
                activity.notificationDialog.show();
                return;
            }
            case 4: {
                activity.repeatDialog.show();
                return;
            }
            case 5:{
                activity.pickNoteColor(view);
                return;
            }
            case 6: {
                activity.notificationDialog.dismiss();
                return;
            }
            default: {
                activity.repeatDialog.dismiss();
            }
        }
    }
}
