/*
 * Shows the events that fall in the period named by the shared DateFormats.selectedPeriod: today,
 * the next 7 days or the next 30 days. refreshList runs when the view is built and on every
 * resume. It asks eventsForPeriod for the list, hands it to an EventListAdapter and swaps between
 * the list and an empty view. Each period method first turns the stored recurrence rules into
 * Event objects dated inside the window, then adds one-off stored events in the same window whose
 * id is not yet listed. The period button hands this fragment to PeriodMenuHost, and editor
 * results return through FragmentResultCallback.
 */
package app.calendar.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import callback.FragmentResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.attendance.DateFormats;
import app.attendance.DatabaseHelper;

import handlers.PeriodMenuHost;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class UpcomingEventsFragment extends Fragment {
    public static final int DEFAULT_PERIOD = 0;
    
    /**
     * Registered as a field so the launcher exists before the fragment is created, as the Activity
     * Result API requires; results go to a FragmentResultCallback holding this fragment.
     */
    public final ActivityResultLauncher editorLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultCallback(this));
    
    /**
     * Rebuilt in each onCreateView; each period method opens a readable database from it and
     * closes that database before returning.
     */
    public DatabaseHelper database;
    public ImageButton periodButton;
    public TextView periodText;
    public RecyclerView eventsList;
    public LinearLayout emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_upcoming_events, container, false);

        database = new DatabaseHelper(getActivity(), 5);

        this.periodButton = 
            (ImageButton)view.findViewById(R.id.UpcomingEventsFragment_ImageButton_Period);
        this.periodText = 
            (TextView)view.findViewById(R.id.UpcomingEventsFragment_TextView_Period);
        this.eventsList = 
            (RecyclerView)view.findViewById(R.id.UpcomingEventsFragment_RecyclerView_Events);
        this.emptyView = 
            (LinearLayout)view.findViewById(R.id.emptyEvents);
        
        // The period label lives in a static field of DateFormats, so it is shared with any other
        // code that sets it.
        periodText.setText(DateFormats.selectedPeriod);
        
        refreshList();
        
        periodButton.setOnClickListener(new PeriodMenuHost(4, this));

        return view;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Rereads the shared period and rebuilds the list, so a period or event changed while this
        // fragment was hidden shows on return.
        periodText.setText(DateFormats.selectedPeriod);
        refreshList();
    }
    
    public final void refreshList() {

        eventsList.setHasFixedSize(true);

        getActivity();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        layoutManager.mItemPrefetchEnabled = false;
        eventsList.setLayoutManager(layoutManager);

        // The list is built from the current time; the emptiness check below builds it a second
        // time, so each refresh reads the database twice.
        EventListAdapter adapter = new EventListAdapter(
                getActivity(),
                eventsForPeriod(Calendar.getInstance().getTime()),
                this);
        eventsList.setAdapter(adapter);

        // Only one of the two views is visible: the empty view when no event falls in the period,
        // the list otherwise.
        if (eventsForPeriod(Calendar.getInstance().getTime()).isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            eventsList.setVisibility(View.GONE);
        }
        else {
            emptyView.setVisibility(View.GONE);
            eventsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when selectedPeriod matches none of the three labels. A stored date that fails
     * to parse falls in no window.
     */
    public final ArrayList eventsForPeriod(Date today) {
        ArrayList eventsList = null;

        try {
            // Stored dates parse to midnight, so the windows start from today's midnight as well.
            today = DateFormats.dateFormat.parse(DateFormats.dateFormat.format(today));
            // A switch on a String throws NullPointerException when the value is null, so
            // selectedPeriod must be set before the list is built.
            switch (DateFormats.selectedPeriod) {
                case "Today":
                    eventsList = (ArrayList) eventsForToday(today);
                    break;
                case "Next 7 days":
                    eventsList = eventsForNext7Days(today);
                    break;
                case "Next 30 days":
                    eventsList = eventsForNext30Days(today);
                    break;
            }
        } 
        catch (ParseException e) {
            // A ParseException is only printed, and the list stays null.
            e.printStackTrace();
        }

        return eventsList;
    }


    /**
     * Lists today's events. Every recurrence rule that matches today's date yields a freshly
     * loaded Event dated today; then events stored under today's date are added unless a recurring
     * copy with the same id is already listed. A weekly rule matches on the weekday, a monthly
     * rule on the day, and a yearly rule on both month and day.
     */
    public final List eventsForToday(Date today) {
        ArrayList eventsList = new ArrayList();
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        
        // Calendar.MONTH counts from 0 for January and DAY_OF_WEEK from 1 for Sunday, so the
        // stored rule fields must use the same bases to match.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        
        List repeatRules = loadRepeatRules();

        SQLiteDatabase db = database.getReadableDatabase();

        for (RecurrencePattern rule : (ArrayList<RecurrencePattern>) repeatRules)
        {
            boolean addEvent = false;
            // A rule whose type is none of these four labels adds nothing.
            switch (rule.type) {
                case "Repeat Daily":    
                    addEvent = true;    
                    break;
                case "Repeat Weekly":
                    if (weekday == rule.dayOfWeek) addEvent = true;
                    break;
                case "Repeat Monthly":
                    if (day == rule.dayOfMonth) addEvent = true;
                    break;
                case "Repeat Yearly":
                    if (month == rule.monthOfYear && day == rule.dayOfMonth) addEvent = true;
                    break;
            }
            
            if (addEvent) {
                Event event = database.loadEvent(db, rule.eventId);
                // The date is set on the loaded object only, so each listed copy carries today's
                // date; nothing here writes it back.
                event.date = DateFormats.dateFormat.format(today);
                eventsList.add(event);
            }
        }
        
        Cursor cursor = database.queryEventIdsByDate(
                db, DateFormats.dateFormat.format(today));
        
        while (cursor.moveToNext()) {
            int eventID = cursor.getInt(cursor.getColumnIndex("id"));
            
            // containsEvent is true when the id is absent, so a stored event is added only if no
            // recurring copy of it is already listed.
            if (containsEvent(eventID, eventsList)) {
                Event event = database.loadEvent(db, eventID);
                eventsList.add(event);
            }
        }

        cursor.close();
        db.close();
        
        return eventsList;
    }

    /**
     * Lists the events of the seven days after today, today itself excluded. Recurring rules are
     * expanded into dated copies, then stored one-off events in the window are added when their id
     * is not yet listed.
     */
    public final ArrayList eventsForNext7Days(Date today) throws ParseException {
       
        ArrayList eventsList = new ArrayList();
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        
        Calendar calendar2 = (Calendar)calendar.clone();
        // The window is open at both ends, after date1 and before date2, and dates parse to
        // midnight: today 10 May gives date2 18 May, so 11 to 17 May are kept.
        calendar2.add(Calendar.DATE, 8);
        
        Date date1 = calendar.getTime();
        Date date2 = calendar2.getTime();
        
        List repeatRules = loadRepeatRules();

        SQLiteDatabase db = database.getReadableDatabase();

        for (RecurrencePattern rule : (ArrayList<RecurrencePattern>) repeatRules)
        {
                Event event;
                Calendar tmp;
                int i;
            switch (rule.type) {
                case "Repeat Daily":    
                    tmp = (Calendar)calendar.clone();
                    event = database.loadEvent(db, rule.eventId);

                    i = 0;
                    // Seven copies, dated tomorrow through today plus seven, which fills the whole
                    // window.
                    while (i < 7) {
                        tmp.add(Calendar.DATE, 1);
                        event.date = DateFormats.dateFormat.format(tmp.getTime());
                        eventsList.add(event); 
                        // Each day needs its own object; changing the date of the one just added
                        // would change that entry too.
                        event = database.loadEvent(db, rule.eventId);
                        ++i;
                    }
                    break;
                case "Repeat Weekly":
                    // Moves ahead to the rule's weekday, one to seven days after today.
                    tmp = (Calendar)calendar.clone();
                    // DAY_OF_WEEK runs from 1 for Sunday: on a Wednesday (4) a Monday rule (2)
                    // gives (2 - 4 + 6) % 7 + 1 = 5 days ahead, and a Wednesday rule gives 7, the
                    // next Wednesday.
                    tmp.add(Calendar.DATE, (rule.dayOfWeek - tmp.get(Calendar.DAY_OF_WEEK) + 6) % 7 + 1);
                    event = database.loadEvent(db, rule.eventId);
                    event.date = DateFormats.dateFormat.format(tmp.getTime());
                    eventsList.add(event);
                    break;
                case "Repeat Monthly":
                    tmp = (Calendar)calendar.clone();
                    // Uses the rule's day in tomorrow's month, or in the month after when that day
                    // is earlier than tomorrow's: today the 28th gives tomorrow the 29th, so day 2
                    // becomes the 2nd of the next month. It is skipped unless it falls before date2
                    // in a month that has that day.
                    tmp.add(Calendar.DATE, 1);
                    if (rule.dayOfMonth < tmp.get(Calendar.DAY_OF_MONTH)) tmp.add(Calendar.MONTH, 1);
                    // The calendar rolls an overlong day into the next month, as 31 set in April
                    // reads back as 1 May, which the check below uses to skip the rule.
                    tmp.set(Calendar.DAY_OF_MONTH, rule.dayOfMonth);
                    if (!tmp.getTime().before(date2) || tmp.get(Calendar.DAY_OF_MONTH) != rule.dayOfMonth) break;
                    event = database.loadEvent(db, rule.eventId);
                    event.date = DateFormats.dateFormat.format(tmp.getTime());
                    eventsList.add(event);
                    break;
                case "Repeat Yearly":
                    // The rule's date this year, or next year once it is not after today. It is
                    // skipped unless it falls before date2 and exists that year (29 February).
                    tmp = (Calendar)calendar.clone();
                    tmp.set(Calendar.MONTH, rule.monthOfYear);
                    tmp.set(Calendar.DAY_OF_MONTH, rule.dayOfMonth);
                    // Times are all midnight, so a yearly date falling today moves a year ahead
                    // and then fails the window check, as today is outside the window.
                    if (!tmp.getTime().after(date1)) tmp.add(Calendar.YEAR, 1);
                    if (!tmp.getTime().before(date2) || tmp.get(Calendar.DAY_OF_MONTH) != rule.dayOfMonth) break;
                    event = database.loadEvent(db, rule.eventId);
                    
                    event.date = DateFormats.dateFormat.format(tmp.getTime());
                    eventsList.add(event);
                    break;
            }
        }
        
        // One-off events come from every stored calendar event and are filtered by date here.
        Iterator eventIterator = 
                database.loadCalendarEvents(db).iterator(); 
        
        while (eventIterator.hasNext()) {
            Event event = (Event) eventIterator.next();
            // An unreadable date is null here and falls in no window.
            Date date = DateFormats.dateFormat.parse(
                    event.date, new ParsePosition(0));
            
            if (date != null && date.after(date1) && date.before(date2) 
                    && containsEvent(event.id, eventsList)) {
                eventsList.add(event);
            }
        }
        
        db.close();
        
        return eventsList;
    }
    
    
    /**
     * Lists the events of the 30 days after today in the same two passes as the 7-day list: today
     * 1 June gives date2 2 July, so 2 June to 1 July are kept.
     */
    public final ArrayList eventsForNext30Days(Date today) throws ParseException {
        
        ArrayList eventsList = new ArrayList();
        
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        
        Calendar calendar2 = (Calendar) calendar.clone();
        calendar2.add(Calendar.DATE, 31);
        
        Date date1 = calendar.getTime();
        Date date2 = calendar2.getTime();
        
        List repeatRules = loadRepeatRules();

        SQLiteDatabase db = database.getReadableDatabase();

        for (RecurrencePattern rule : (ArrayList<RecurrencePattern>) repeatRules)
        {
            Event event;
            Calendar tmp;
            int i;
            switch (rule.type) {
                case "Repeat Daily":
                    tmp = (Calendar) calendar.clone();
                    i = 0;
                    // Thirty copies, one per day of the window, each loaded fresh before its date
                    // is set.
                    while (i < 30) {
                        event = database.loadEvent(db, rule.eventId);
                        tmp.add(Calendar.DATE, 1);
                        event.date = DateFormats.dateFormat.format(tmp.getTime());
                        eventsList.add(event);
                        ++i;
                    }
                    break;
                case "Repeat Weekly":
                    tmp = (Calendar) calendar.clone();
                    // Starts a week before the rule's first weekday after today.
                    tmp.add(Calendar.DATE, (rule.dayOfWeek - tmp.get(Calendar.DAY_OF_WEEK) + 6) % 7 - 6);
                    i = 0;
                    // Takes up to five weekly dates, each a week after the last and set to the
                    // rule's weekday, and keeps only those before date2.
                    while (i < 5) {
                        event = database.loadEvent(db, rule.eventId);
                        tmp.add(Calendar.DATE, 7);
                        tmp.set(Calendar.DAY_OF_WEEK, rule.dayOfWeek);

                        // No lower bound is tested, since the first date is already after today.
                        if (tmp.getTime().before(date2)) {
                            event.date = DateFormats.dateFormat
                                    .format(tmp.getTime());
                            eventsList.add(event);
                        }
                        
                        ++i;
                    }
                    break;
                case "Repeat Monthly":
                case "Repeat Yearly":
                    // Each of the 30 days after today that falls on the rule's day of the month
                    // (and, for a yearly rule, its month) is listed, so a window over February can
                    // hold a monthly rule twice.
                    tmp = (Calendar) calendar.clone();
                    i = 0;
                    while (i < 30) {
                        tmp.add(Calendar.DATE, 1);
                        // A yearly rule also needs the month, compared against zero-based
                        // Calendar.MONTH. From 4 February in a 28-day year, a monthly rule on day
                        // 5 matches 5 February and 5 March.
                        if (tmp.get(Calendar.DAY_OF_MONTH) == rule.dayOfMonth && (rule.type.equals("Repeat Monthly")
                                || tmp.get(Calendar.MONTH) == rule.monthOfYear)) {
                            event = database.loadEvent(db, rule.eventId);
                            event.date = DateFormats.dateFormat.format(tmp.getTime());
                            eventsList.add(event);
                        }
                        ++i;
                    }
                    break;
            }
        }
        
        Iterator eventIterator = 
                database.loadCalendarEvents(db).iterator(); 
        
        while (eventIterator.hasNext()) {
            Event event = (Event) eventIterator.next();
            // An unreadable date is null here and falls in no window.
            Date date = DateFormats.dateFormat.parse(
                    event.date, new ParsePosition(0));
            
            // Same strict window as above: a stored event dated today or on date2 is left out.
            if (date != null && date.after(date1) && date.before(date2) 
                    && containsEvent(event.id, eventsList)) {
                eventsList.add(event);
            }
        }
        
        db.close();
        
        return eventsList;
    }
    
    
    /**
     * Reads every row of the recurring-pattern query into a RecurrencePattern, in cursor order,
     * and closes the cursor. An empty table gives an empty list, so the period methods then list
     * only one-off events.
     */
    public final List loadRepeatRules() {
        
        ArrayList repeatRules = new ArrayList();

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = database.queryRecurringPatterns(db);

        while (cursor.moveToNext()) {
            RecurrencePattern record = new RecurrencePattern();

            record.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
            record.type = cursor.getString(cursor.getColumnIndex("type"));
            record.monthOfYear = cursor.getInt(cursor.getColumnIndex("month_of_year"));
            record.dayOfMonth = cursor.getInt(cursor.getColumnIndex("day_of_month"));
            record.dayOfWeek = cursor.getInt(cursor.getColumnIndex("day_of_week"));

            repeatRules.add(record);
        }
        cursor.close();
        
        return repeatRules;

    }
    
    // Returns true when no event in the list has the given id.
    public static boolean containsEvent(int eventID, ArrayList eventsList) {
        // A linear scan, so each check costs one pass over the list built so far.
        Iterator events = eventsList.iterator();
        
        while (events.hasNext()) {
            Event event = (Event)events.next();
            
            if (event.id == eventID) {
                return false;
            }
        }
        
        return true;
    }
}
