/*
 * Takes the time chosen in a TimePickerDialog for an EditEventActivity: mode 0 sets the event's
 * start time, any other mode writes a duration label. Mode 1 comes from ClickDispatcher's duration
 * picker.
 */
package app.calendar.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.android.scanner.reminder.EditEventActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final EditEventActivity activity;
    public TimeSetListener(EditEventActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (mode){
            case 0 : {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.setTimeZone(TimeZone.getDefault());
                // K counts hours 0 to 11, so hourOfDay 14 with minute 5 shows "2:05 PM" and 12:30
                // shows "0:30 PM".
                SimpleDateFormat date_format = new SimpleDateFormat("K:mm a", Locale.ENGLISH);
                String time = date_format.format(calendar.getTime());
                // The activity keeps the 24-hour values, not the formatted text.
                activity.hour = hourOfDay;
                activity.minute = minute;
                activity.timeButton.setText(time);
                return;
            }
            default: {
                // Numbers are not padded: 1 hour 5 minutes gives "DURATION: 1 HOURS 5 MINUTES".
                activity.durationText.setText("DURATION: " + hourOfDay + " HOURS " + minute + " MINUTES");
            }
        }
    }
}
