/*
 * Receives the date picked in a DatePickerDialog and writes it to an EditEventActivity in mode 0
 * or, for any other mode, to a NewEventActivity. Both paths store the raw year, zero-based month
 * and day on the activity and show the date as dd-MMM-yyyy text.
 */
package app.calendar.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.scanner.reminder.EditEventActivity;
import com.android.scanner.reminder.NewEventActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final AppCompatActivity activity;
    public DateSetListener(AppCompatActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (mode){
            case 0 : {
                EditEventActivity editEventActivity= (EditEventActivity) activity;
                // Starts from the current time and changes only year, month and day; the time of
                // day never reaches the text.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.setTimeZone(TimeZone.getDefault());
                // Example: month 0 and day 5 give "05-Jan-" followed by the four-digit year;
                // Locale.ENGLISH keeps month abbreviations in English on any device.
                SimpleDateFormat date_format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                String date = date_format.format(calendar.getTime());
                editEventActivity.year = year;
                // month stays zero-based as DatePicker reports it, matching Calendar.MONTH.
                editEventActivity.month = month;
                editEventActivity.day = dayOfMonth;
                editEventActivity.dateText.setText(date);
                return;
            }
            default:{
                // A wrong activity type for the mode throws ClassCastException.
                NewEventActivity newEventActivity= (NewEventActivity) activity;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getDefault());
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat date_format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                String date = date_format.format(calendar.getTime());
                newEventActivity.year = year;
                newEventActivity.month = month;
                newEventActivity.day = dayOfMonth;
                newEventActivity.dateText.setText(date);
            }
        }
    }
}
