/*
 * Receives a picked time for NewEventActivity. Mode 0 treats it as the event's time of day,
 * storing the hour and minute on the activity and showing them as text. Any other mode writes them
 * into the duration text.
 */
package app.calendar.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.android.scanner.reminder.NewEventActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final NewEventActivity activity;

    public TimeSetHandler(NewEventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        switch (this.mode) {
            case 0: {
                // update time TextView with selected time info
                Calendar calendar1 = Calendar.getInstance();
                // Only the hour and minute change on today's calendar, and the K:mm a pattern
                // gives an hour from 0 to 11, so 13:05 shows as 1:05 PM and 12:00 as 0:00 PM,
                // while activity.hour keeps the 24-hour value.
                Calendar calendar = calendar1;
                calendar.setTimeZone(TimeZone.getDefault());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                String outputFormat = "K:mm a";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
                final SimpleDateFormat dateFormat = simpleDateFormat;
                final Date itemTime = calendar.getTime();
                final String selectedTime = dateFormat.format(itemTime);
                activity.hour = hour;
                activity.minute = minute;
                activity.timeText.setText(selectedTime);
                break;
            }
            // Values are written unpadded, so 1 hour 5 minutes reads DURATION: 1 HOURS 5 MINUTES.
            default:
                // update duration TextView with selected time info
                activity.durationText.setText("DURATION: " + hour + " HOURS " + minute + " MINUTES");
                break;
        }
    }
}
