/*
 * Builds each cell of a month grid from a list of dates: getView styles the cell by whether its
 * date lies in the displayed month and whether it is today, then counts the events on that day. On
 * every call it reads all recurring pattern rows from the database and collects the event id of
 * each pattern whose rule the cell's date meets. It then parses each reminder's date and adds that
 * reminder's id when the date falls on the cell and the id is not yet collected. The size of the
 * id list becomes the cell's count text, which is blank when the size is zero.
 */
package app.calendar.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * View adapter for the month calendar grid (layout_cell) -
 * each cell shows its day and the number of events on that day
 **/
public final class CalendarAdapter extends ArrayAdapter {
    /**
     * Holds one Date per grid cell; getCount, getItem, getPosition and getView all index this
     * list.
     */
    public final List events;
    /**
     * Only its MONTH and YEAR fields are read, to tell cells of the shown month from the leading
     * and trailing days around it.
     */
    public final Calendar month;
    /**
     * Event entries whose date strings are parsed with the English "dd-MMM-yyyy" pattern.
     */
    public final List reminders;
    public final LayoutInflater inflater;
    public final DatabaseHelper database;

    public CalendarAdapter(Context context, ArrayList events, Calendar month, ArrayList reminders) {
        // No objects are handed to ArrayAdapter, so the overrides below must answer from events
        // rather than from the superclass's own list.
        super(context, R.layout.layout_cell);
        this.events = events;
        this.month = month;
        this.reminders = reminders;
        this.inflater = LayoutInflater.from(context);
        this.database = new DatabaseHelper(context, 5);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public int getPosition(Object item) {
        // indexOf compares with equals, so a Date matches the first cell with the same millisecond
        // value, and an absent item gives -1.
        return events.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;

        //get cell day
        Date day = (Date) events.get(position);
        // Calendar.MONTH counts January as 0 and DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday, and the pattern checks below compare stored values with these numbers
        // directly.
        Calendar cellDay = Calendar.getInstance();
        cellDay.setTime(day);
        int cellDayNumber = cellDay.get(Calendar.DATE);
        int cellMonthNumber = cellDay.get(Calendar.MONTH);
        int cellYearNumber = cellDay.get(Calendar.YEAR);
        int cellWeekDayNumber = cellDay.get(Calendar.DAY_OF_WEEK);

        //get selected month
        int selectedMonthNumber = month.get(Calendar.MONTH);

        //get selected year
        int selectedYearNumber = month.get(Calendar.YEAR);

        // A new cell is inflated only when the grid offers none to reuse.
        if (cellView == null) {
            //initialize views
            cellView = inflater.inflate(R.layout.layout_cell, parent, false);
        }

        // get and show day information(number of events)
        TextView cellDayText = cellView.findViewById(R.id.LayoutCell_TextView_Day);
        // Every call sets the day number, count, colours and background again, as the grid can
        // hand back a cell that showed another day.
        cellDayText.setText(String.format("%02d", cellDayNumber));
        TextView cellEventCountView = cellView.findViewById(R.id.LayoutCell_TextView_EventCount);
        LinearLayout cellLinearLayout = (LinearLayout) cellView.findViewById(R.id.LayoutCell_LinearLayout);

        //set UI colors
        if (cellYearNumber == selectedYearNumber && cellMonthNumber == selectedMonthNumber) {
            // Both year and month must match; for example, in a grid for month index 0, a leading
            // cell from month 11 of the previous year fails the check, so it is greyed and its
            // count is hidden.
            cellView.setBackgroundColor(this.getContext().getResources().getColor(R.color.background));
            cellEventCountView.setVisibility(View.VISIBLE);
            cellEventCountView.setTextColor(this.getContext().getResources().getColor(android.R.color.holo_blue_dark));
            cellDayText.setTextColor(this.getContext().getResources().getColor(android.R.color.holo_blue_dark));
        } else {
            cellView.setBackground(null);
            cellDayText.setTextColor(this.getContext().getResources().getColor(android.R.color.darker_gray));
            cellEventCountView.setVisibility(View.GONE);
        }

        //set current day color if cell day is same as current date.
        Calendar today = Calendar.getInstance();
        // This test ignores the displayed month, and it runs after the month styling, so for today
        // its white text replaces the blue.
        if (cellYearNumber == today.get(Calendar.YEAR) && cellMonthNumber == today.get(Calendar.MONTH) && cellDayNumber == today.get(Calendar.DATE)) {
            cellLinearLayout.setBackgroundColor(this.getContext().getResources().getColor(android.R.color.holo_blue_dark));
            cellDayText.setTextColor(this.getContext().getResources().getColor(R.color.white));
            cellEventCountView.setTextColor(this.getContext().getResources().getColor(R.color.white));
        }

        //get recurring event patterns to examine
        ArrayList eventIds = new ArrayList();
        ArrayList patterns = new ArrayList();
        // The pattern table is queried on every getView call, so a change to it shows the next
        // time the grid draws a cell.
        Cursor patternCursor = DatabaseHelper.queryRecurringPatterns(database.getReadableDatabase());

        // Each row becomes one RecurrencePattern, and an empty table leaves only the reminders to
        // be counted.
        while (patternCursor.moveToNext()) {
            RecurrencePattern pattern = new RecurrencePattern();
            pattern.eventId = patternCursor.getInt(patternCursor.getColumnIndex("event_id"));
            pattern.type = patternCursor.getString(patternCursor.getColumnIndex("type"));
            pattern.monthOfYear = patternCursor.getInt(patternCursor.getColumnIndex("month_of_year"));
            pattern.dayOfMonth = patternCursor.getInt(patternCursor.getColumnIndex("day_of_month"));
            pattern.dayOfWeek = patternCursor.getInt(patternCursor.getColumnIndex("day_of_week"));
            patterns.add(pattern);
        }
        patternCursor.close();

        // examine each pattern and add to eventIds if the cellDay is within the pattern
        Iterator iterator = patterns.iterator();

        while (iterator.hasNext()) {
            RecurrencePattern pattern = (RecurrencePattern) iterator.next();
            String type = pattern.type;
            // A switch on a String uses equals, so type must match one of these labels exactly;
            // any other string counts on no cell, and a null type throws a NullPointerException.
            switch (type) {
                case "Repeat Monthly":
                    if (cellDayNumber == pattern.dayOfMonth) eventIds.add(pattern.eventId);
                    break;
                case "Repeat Daily":
                    // A daily pattern counts on every cell, including days outside the shown
                    // month, whose count view is hidden.
                    eventIds.add(pattern.eventId);
                    break;
                case "Repeat Weekly":
                    // For example, a pattern with day_of_week 2 counts on Mondays, since Calendar
                    // numbers Sunday as 1.
                    if (cellWeekDayNumber == pattern.dayOfWeek) eventIds.add(pattern.eventId);
                    break;
                case "Repeat Yearly":
                    // month_of_year must use Calendar's zero-based months to match, and pattern
                    // matches are added with no duplicate check.
                    if (cellMonthNumber == pattern.monthOfYear && cellDayNumber == pattern.dayOfMonth)
                        eventIds.add(pattern.eventId);
                    break;
                default:
                    break;
            }
        }

        // add the reminders dated on the cell day that are not counted yet
        Calendar expriyDate = Calendar.getInstance();

        Event nextEvent;
        { iterator = reminders.iterator();
            while (iterator.hasNext()) {
                nextEvent = (Event) iterator.next();
                if (nextEvent.date != null) {
                    Date date = null;
                    // The English locale makes month abbreviations parse the same on any device
                    // language.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    try {
                        // A parse failure is printed and swallowed, leaving date null.
                        date = dateFormat.parse(nextEvent.date);
                    } catch (Exception pe) {
                        pe.printStackTrace();
                    }
                    // An unreadable date falls on no cell.
                    if (date == null) continue;
                    expriyDate.setTime(date);
                    // The contains check stops an event from counting twice; for example, a daily
                    // pattern for event 4 plus a reminder with id 4 on that day gives a count of
                    // 1.
                    if (cellDayNumber == expriyDate.get(Calendar.DATE)
                            && cellMonthNumber == expriyDate.get(Calendar.MONTH)
                            && cellYearNumber == expriyDate.get(Calendar.YEAR)
                            && !eventIds.contains(nextEvent.id))
                        eventIds.add(nextEvent.id);
                }
            }
        }

        // set event day count on the UI for each date
        if (eventIds.size() > 0) {
            cellEventCountView.setText(Integer.toString(eventIds.size()));
        } else {
            // An empty text clears a count that a reused cell showed before.
            cellEventCountView.setText("");
        }
        return cellView;
    }
}
