/*
 * Opens a dialog listing the events of a tapped grid day, but only for days inside the displayed
 * month. It loads every recurrence pattern, keeps the events whose pattern matches the day and
 * restamps each with that day's date, then adds events stored for the exact date that are not
 * already listed by id. The dialog's views are stored on the CalendarFragment, and cancelling the
 * dialog rebuilds the month grid through CancelRefreshListener. Its add button gets a ClickHandler
 * carrying the formatted date.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ClickHandler;
import app.attendance.DateFormats;

import com.tower.attendance.free.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DateClickListener implements AdapterView.OnItemClickListener {
    public final CalendarFragment calendarFragment;

    public DateClickListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CalendarFragment calendarFragment = this.calendarFragment;
        ArrayList<Date> dates = calendarFragment.dates;
        // position indexes the 42 dates built by refreshDates, so grid and list must come from the
        // same refresh.
        final Date date = (Date) dates.get(position);
        final String dateString;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Fields 1 and 2 are YEAR and MONTH; taps on leading or trailing days from other months do
        // nothing.
        if (calendar.get(1) == CalendarFragment.currentMonth.get(1)) {
            if (calendar.get(2) == CalendarFragment.currentMonth.get(2)) {
                FragmentActivity activity = calendarFragment.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                final View dialogView = LayoutInflater.from(this.calendarFragment.requireActivity()).inflate(R.layout.layout_alert_dialog, adapterView, false);
                builder.setView(dialogView);
                // Stored on the fragment and later handed to EventListAdapter along with the
                // fragment itself.
                calendarFragment.dayDialog = builder.create();
                calendarFragment.dayDialog.show();
                // Set right after show; a cancel by back press or a tap outside then reruns
                // refreshDates.
                calendarFragment.dayDialog.setOnCancelListener(new CancelRefreshListener(calendarFragment));
                // Looked up in this dialog's own view, so each tap overwrites the views left from
                // an earlier day dialog.
                calendarFragment.eventList = (RecyclerView) dialogView.findViewById(R.id.AlertDialog_RecyclerView_ListEvents);
                calendarFragment.addEventButton = (Button) dialogView.findViewById(R.id.AlertDialog_Button_AddEvent);
                calendarFragment.noEventText = (TextView) dialogView.findViewById(R.id.AlertDialog_TextView_NoEvent);
                dateString = DateFormats.DATE.format((Date) dates.get(position));
                Date theDate = (Date) dates.get(position);
                ArrayList<Event> dayEventList = new ArrayList<Event>();

                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(theDate);
                // Calendar.MONTH is zero-based (January is 0) and DAY_OF_WEEK runs from Sunday 1
                // to Saturday 7; both are compared unchanged with the stored month_of_year and
                // day_of_week.
                int m = cal1.get(Calendar.MONTH);
                int d = cal1.get(Calendar.DAY_OF_MONTH);
                int w = cal1.get(Calendar.DAY_OF_WEEK);

                ArrayList<RecurrencePattern> patterns = new ArrayList<>();
                SQLiteDatabase db = calendarFragment.database.getReadableDatabase();
                Cursor cursor;
                Event event;

                // All patterns are read into memory and the cursor closed before any loadEvent
                // query starts.
                cursor = calendarFragment.database.queryRecurringPatterns(db);
                while (cursor.moveToNext()) {
                    RecurrencePattern p = new RecurrencePattern();
                    p.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
                    p.type = cursor.getString(cursor.getColumnIndex("type"));
                    p.monthOfYear = cursor.getInt(cursor.getColumnIndex("month_of_year"));
                    p.dayOfMonth = cursor.getInt(cursor.getColumnIndex("day_of_month"));
                    p.dayOfWeek = cursor.getInt(cursor.getColumnIndex("day_of_week"));
                    patterns.add(p);
                }
                cursor.close();
                SQLiteDatabase rdb = calendarFragment.database.getReadableDatabase();
                // Collect recurring events that fall on the clicked date
                for (RecurrencePattern pattern : patterns) {
                    // Type strings must match exactly; any other type is skipped here and can only
                    // appear through the date query below. Example: a "Repeat Weekly" pattern with
                    // day_of_week 2 matches every Monday of the month.
                    switch (pattern.type) {
                        case "Repeat Monthly":
                            if (d == pattern.dayOfMonth) {
                                event = calendarFragment.database.loadEvent(rdb, pattern.eventId);
                                // Each occurrence gets the tapped date rather than its stored one,
                                // so the list shows this day's occurrence.
                                event.date = DateFormats.DATE.format(theDate);
                                dayEventList.add(event);
                            }
                            break;
                        case "Repeat Daily":
                            // Daily patterns match every tapped date with no further check.
                            event = calendarFragment.database.loadEvent(rdb, pattern.eventId);
                            event.date = DateFormats.DATE.format(theDate);
                            dayEventList.add(event);
                            break;
                        case "Repeat Weekly":
                            if (w == pattern.dayOfWeek) {
                                event = calendarFragment.database.loadEvent(rdb, pattern.eventId);
                                event.date = DateFormats.DATE.format(theDate);
                                dayEventList.add(event);
                            }
                            break;
                        case "Repeat Yearly":
                            // Yearly needs both month and day; a pattern for day 29 of month 1
                            // (February) only matches in leap years.
                            if ((m == pattern.monthOfYear) && (d == pattern.dayOfMonth)) {
                                event = calendarFragment.database.loadEvent(rdb, pattern.eventId);
                                event.date = DateFormats.DATE.format(theDate);
                                dayEventList.add(event);
                            }
                            break;
                    }
                }

                // Add events stored for this date unless already listed
                Cursor cursor2 = calendarFragment.database.queryEventIdsByDate(rdb, DateFormats.DATE.format(theDate));

                // Dates are matched as DateFormats.DATE strings, so stored dates must use that
                // same format; the id check below keeps an event that is both recurring and stored
                // on this date from being listed twice, with the restamped recurring copy kept.
                while (cursor2.moveToNext()) {
                    boolean present = false;
                    int temp = cursor2.getInt(cursor2.getColumnIndex("id"));
                    for (Event e : dayEventList) {
                        if (e.id == temp) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) {
                        Event ev = calendarFragment.database.loadEvent(rdb, temp);
                        dayEventList.add(ev);
                    }
                }
                cursor2.close();
                // Closed after both cursors are done, since every loadEvent call above reads
                // through it.
                rdb.close();


                // With no events the list is hidden but keeps its space (INVISIBLE), and the
                // button reads CREATE EVENT instead of ADD EVENT.
                if (dayEventList.isEmpty()) {
                    calendarFragment.eventList.setVisibility(View.INVISIBLE);
                    calendarFragment.noEventText.setVisibility(View.VISIBLE);
                    calendarFragment.addEventButton.setText("CREATE EVENT");
                } else {
                    calendarFragment.eventList.setVisibility(View.VISIBLE);
                    calendarFragment.noEventText.setVisibility(View.GONE);
                    // Fixed size lets RecyclerView skip re-measuring itself when its items change.
                    calendarFragment.eventList.setHasFixedSize(true);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
                    calendarFragment.eventList.setLayoutManager(linearLayoutManager);

                    FragmentActivity currentActivity = calendarFragment.getActivity();
                    AlertDialog dayDialog = calendarFragment.dayDialog;

                    // ConfirmListener mode 1 later casts adapter fields back to the dialog and
                    // fragment types passed here.
                    EventListAdapter adapter = new EventListAdapter(currentActivity, dayEventList, dayDialog, calendarFragment);
                    calendarFragment.eventList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    calendarFragment.addEventButton.setText("ADD EVENT");
                }
                // Set in both branches, so the button works whether or not the day has events;
                // mode 5 and the tapped date string go to ClickHandler.
                calendarFragment.addEventButton.setOnClickListener(new ClickHandler(5, calendarFragment, dateString));
            }
        }
    }
}
