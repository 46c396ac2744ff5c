/*
 * Shows one month as a fixed 42-cell grid of dates and loads that month's events from the EVENT
 * table into the grid adapter. onCreateView binds the views, wires month navigation and day taps,
 * then calls refreshDates, which runs again whenever the grid must show a new month or changed
 * events. The month shown lives in the static currentMonth, so every instance and every listener
 * reads the same Calendar. Tapping a day fills eventList, addEventButton, noEventText and
 * dayDialog, which stay null until then.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import app.attendance.DateFormats;
import app.attendance.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarFragment extends Fragment {
    public DatabaseHelper database;
    /**
     * Static and shared: refreshDates and DateClickListener both read it, so changing it changes
     * the month for every instance.
     */
    public static final Calendar currentMonth = Calendar.getInstance(Locale.ENGLISH);
    public final ArrayList<Date> dates = new ArrayList<>();
    public final ArrayList<Event> events = new ArrayList<>();
    public ImageButton prevButton;
    public ImageButton nextButton;
    public TextView monthLabel;
    public GridView dateGrid;
    public RecyclerView eventList;
    public Button addEventButton;
    public TextView noEventText;
    public AlertDialog dayDialog;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the two launchers differ only in the 0 or 1 passed to
     * EventEditorResultListener.
     */
    public final ActivityResultLauncher notificationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EventEditorResultListener(this, 0));
    public final ActivityResultLauncher alarmLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EventEditorResultListener(this, 1));

    public CalendarFragment() {
    }

    /**
     * Rebuilds the month label, the event list and the 42 dates, then replaces the grid adapter;
     * it needs monthLabel, dateGrid and database, so it only works after onCreateView has set
     * them.
     */
    public final void refreshDates() {
        monthLabel.setText(DateFormats.MONTH_YEAR.format(currentMonth.getTime()));
        dates.clear();
        // Works on a clone so stepping back to the grid's first day leaves currentMonth unchanged.
        Calendar calendar = (Calendar) currentMonth.clone();
        calendar.set(5, 1);
        // Start the grid on the Monday on or before the first of the month
        int offset = calendar.get(7) - 2;
        // Field 7 is DAY_OF_WEEK with Sunday as 1 and Monday as 2, so a Sunday gives -1, wrapped
        // to 6. Example: a month starting on Wednesday (4) gives offset 2, so the grid opens on
        // the Monday two days before.
        if (offset < 0) {
            offset += 7;
        }
        calendar.add(5, -offset);
        String[] temp = {DateFormats.YEAR.format(currentMonth.getTime()), DateFormats.MONTH.format(currentMonth.getTime())};
        events.clear();
        SQLiteDatabase db = database.getReadableDatabase();
        // Only events whose year and month columns equal the strings formatted from currentMonth
        // are loaded, one loadEvent call per id; events on leading or trailing days from other
        // months are not in this list.
        Cursor cursor = db.query("EVENT", new String[]{"id"}, "year=? and month=?", temp, null, null, null);
        while (cursor.moveToNext()) {
            events.add(database.loadEvent(db,cursor.getInt(cursor.getColumnIndex("id"))));
        }
        cursor.close();
        db.close();

        // Six weeks always cover the month: at most 6 leading days plus 31 days is 37, under 42.
        while (dates.size() < 6 * 7) {
            dates.add(calendar.getTime());
            calendar.add(5, 1);
        }
        CalendarAdapter calendarAdapter = new CalendarAdapter(requireContext(), dates, currentMonth, events);
        dateGrid.setAdapter(calendarAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_calendar, viewGroup, false);
        database = new DatabaseHelper(getActivity(), 5);
        nextButton = (ImageButton) view.findViewById(R.id.CalenderFragment_Button_Next);
        prevButton = (ImageButton) view.findViewById(R.id.CalenderFragment_Button_Prev);
        monthLabel = (TextView) view.findViewById(R.id.CalenderFragment_TextView_CurrentDate);
        dateGrid = (GridView) view.findViewById(R.id.CalenderFragment_GridView_Dates);
        // The next and previous buttons share one listener class, told apart by mode 0 and 1.
        nextButton.setOnClickListener(new MonthNavClickListener(this,0));
        prevButton.setOnClickListener(new MonthNavClickListener(this,1));
        dateGrid.setOnItemClickListener(new DateClickListener(this));
        // Runs last because it writes to monthLabel and dateGrid, found just above.
        refreshDates();
        return view;
    }
}
