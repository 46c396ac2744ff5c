package com.android.scanner;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b0.p_2;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tower.attendance.free.R;

import ui.TutorialBuilder;
import e.s_2;

import app.attendance.SettingsClickListener;
import app.attendance.ClickHandler;
import app.attendance.MainActivityClickListener;
import app.attendance.IntroTourListener;
import app.attendance.ClassItem;
import app.attendance.DatabaseHelper;
import app.attendance.DateFormats;

import app.adapter.ClassListAdapter;

import app.calendar.ui.Event;
import app.calendar.ui.RecurrencePattern;

import shapes.ShapeType;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Home screen. Shows today's date, the first event for today and the list of classes.
 */
public class MainActivity extends s_2
{
	public static final int defaultValue = 0;
	public RecyclerView classRecycler;
	public FloatingActionButton addButton;
	public ArrayList classes;
	public String filterText = "";
	public DatabaseHelper classDatabase, eventDatabase;
	public AppCompatTextView monthYearView, dateView;
	public MaterialCardView blockCard;

	public int selectedPosition;
	/**
	 * Appended unquoted to the class query, so it must stay "ASC" or "DESC" for the SQL to parse.
	 */
	public String sortOrder = "DESC";

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		eventDatabase = new DatabaseHelper(this, 5);
		getWindow().setStatusBarColor(p_2.b(getResources(), android.R.color.holo_blue_dark, getTheme()));
		blockCard = findViewById(R.id.block);
		dateView = findViewById(R.id.date);
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
		dateView.setText(dateFormat.format(new Date()));

		monthYearView = findViewById(R.id.month_year);
		SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM, yyyy", Locale.getDefault());
		monthYearView.setText(monthYearFormat.format(new Date()));

		ImageButton settings = findViewById(R.id.settings);
		settings.setOnClickListener(new MainActivityClickListener(this,0));

		classDatabase = new DatabaseHelper(this, 2);
		SwipeRefreshLayout swipe = findViewById(R.id.swipe);
		swipe.setColorSchemeColors(getResources().getColor(R.color.red), getResources().getColor(android.R.color.holo_blue_dark));
		swipe.setOnRefreshListener(new SettingsClickListener(this,swipe));
		addButton = findViewById(R.id.add);
		TutorialBuilder tutorialBuilder = new TutorialBuilder(this);
		tutorialBuilder.noDotAnimation();
		tutorialBuilder.noIcon();
		tutorialBuilder.centerFocus();
		intro.IntroView.applyDotStyle((intro.IntroView) tutorialBuilder.introView);
		intro.IntroView.applyFocusStyle((intro.IntroView) tutorialBuilder.introView);
		tutorialBuilder.minimalFocus();
		tutorialBuilder.fadeAnimation();
		tutorialBuilder.setPerformClick(true);
		tutorialBuilder.setInfoText("Click here to create new class");
		tutorialBuilder.setShape(ShapeType.CIRCLE);
		tutorialBuilder.setTarget(addButton);
		tutorialBuilder.setUsageId("intro");
		IntroTourListener callback = new IntroTourListener(this);
		intro.IntroView.setListener((intro.IntroView) tutorialBuilder.introView, callback);
		tutorialBuilder.show();
		addButton.setOnClickListener(new MainActivityClickListener(this,1));


		ImageButton sortClass = findViewById(R.id.sort_class);
		sortClass.setOnClickListener(new MainActivityClickListener(this,2));


		classes = new ArrayList<>();
		classRecycler = findViewById(R.id.recycler);
		DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
		classRecycler.setItemAnimator(itemAnimator);
		classRecycler.setHasFixedSize(true);
		classRecycler.setLayoutManager(new LinearLayoutManager(1));
		// onResume runs right after onCreate and calls refreshContent again, so the first start
		// loads twice.
		refreshContent();
	}

	/**
	 * Rebuilds the event card, greeting, avatar and class list from the databases and preferences.
	 * It runs on every resume, so changes made in other screens show up.
	 */
	public final void refreshContent()
	{
		AppCompatTextView title = findViewById(R.id.reminderTitle);
		TextView time = findViewById(R.id.reminderTime);
		TextView upcoming = findViewById(R.id.upcomingEventTv);
		ImageButton upIcon = findViewById(R.id.upcomingEventIcon);
		// Each getEventsForDate call reruns all event queries. The branch below uses element 0 of
		// each fresh list.
		if (getEventsForDate(Calendar.getInstance().getTime()).isEmpty())
		{
			title.setText("No Events");
			time.setText("");
			blockCard.setCardBackgroundColor(p_2.b(getResources(), android.R.color.holo_blue_dark, getTheme()));
		}
		else
		{
			// Element 0 is the first matching recurring pattern if there is one. Otherwise it is
			// the first event stored for today's date.
			title.setText(((Event) getEventsForDate(Calendar.getInstance().getTime()).get(defaultValue)).title);
			time.setText(MessageFormat.format("{0} {1}", ((Event) getEventsForDate(Calendar.getInstance().getTime()).get(defaultValue)).date, ((Event) getEventsForDate(Calendar.getInstance().getTime()).get(defaultValue)).time));
			int color = ((Event) getEventsForDate(Calendar.getInstance().getTime()).get(defaultValue)).color;
			// A value below 0.5 from ColorUtils.calculateLuminance switches all header text and the icon to white.
			// Otherwise they are black.
			boolean isDark = ColorUtils.calculateLuminance(color) < 0.5;
			if (isDark)
			{
				title.setTextColor(p_2.b(getResources(), R.color.white, getTheme()));
				time.setTextColor(p_2.b(getResources(), R.color.white, getTheme()));
				dateView.setTextColor(p_2.b(getResources(), R.color.white, getTheme()));
				monthYearView.setTextColor(p_2.b(getResources(), R.color.white, getTheme()));
				upcoming.setTextColor(p_2.b(getResources(), R.color.white, getTheme()));
				upIcon.setColorFilter(p_2.b(getResources(), R.color.white, getTheme()));
			}
			else
			{
				title.setTextColor(p_2.b(getResources(), R.color.black, getTheme()));
				time.setTextColor(p_2.b(getResources(), R.color.black, getTheme()));
				dateView.setTextColor(p_2.b(getResources(), R.color.black, getTheme()));
				monthYearView.setTextColor(p_2.b(getResources(), R.color.black, getTheme()));
				upcoming.setTextColor(p_2.b(getResources(), R.color.black, getTheme()));
				upIcon.setColorFilter(p_2.b(getResources(), R.color.black, getTheme()));
			}
			blockCard.setCardBackgroundColor(color);
		}
		blockCard.setOnClickListener(new MainActivityClickListener(this,3));

		SharedPreferences pref = getSharedPreferences("PREFS", MODE_PRIVATE);
		AppCompatTextView header = findViewById(R.id.headerTv);
		header.setText(MessageFormat.format("Hi {0},", pref.getString("userName", "")));

		ImageButton profile = findViewById(R.id.profile_icon);
		// 0 is the fallback when no avatar was stored. IntroActivity stores avatar0 on first run.
		profile.setImageResource(pref.getInt("userAvatar", MainActivity.defaultValue));
		profile.setOnClickListener(new ClickHandler(1,this,profile));

		classes.clear();
		// One entry per class name, ordered by its lowest id
		ArrayList list = new ArrayList<>();
		// GROUP BY name merges classes that share a name into one entry. With MIN(), SQLite takes
		// the bare description and color columns from the row holding the lowest id.
		String query = "SELECT MIN(id) AS id, name, description, color FROM class GROUP BY name ORDER BY id " + this.sortOrder;
		SQLiteDatabase db = classDatabase.getReadableDatabase();
		Cursor classCursor = db.rawQuery(query, null);
		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
		// never runs.
		classCursor.moveToFirst();
		while (!classCursor.isAfterLast())
		{
			String name = classCursor.getString(1);
			String description = classCursor.getString(2);
			int classColor = classCursor.getInt(3);
			list.add(new ClassItem(classColor, name, description));
			classCursor.moveToNext();
		}
		classCursor.close();
		db.close();
		classes = list;



		ClassListAdapter adapter = new ClassListAdapter(this, classes);
		LinearLayout emptyView = findViewById(R.id.empty);
		// With no classes, the placeholder view replaces the list.
		if (classes.isEmpty())
		{
			emptyView.setVisibility(View.VISIBLE);
			classRecycler.setVisibility(View.GONE);
		}
		else
		{
			emptyView.setVisibility(View.GONE);
			classRecycler.setVisibility(View.VISIBLE);
		}
		adapter.primaryDetail = new IntroTourListener(this);
		adapter.secondaryDetail = new IntroTourListener(this);
		classRecycler.setAdapter(adapter);
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		refreshContent();
	}

	/**
	 * Returns the events for the given day. Matching recurring patterns come first, then events
	 * stored under that exact formatted date, skipping ids already added.
	 */
	public final ArrayList getEventsForDate(Date date)
	{
		ArrayList<Event> eventList = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.MONTH is zero-based and DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. The
		// stored month_of_year and day_of_week only match if they use the same numbering.
		int currentMonth = cal.get(Calendar.MONTH);
		int currentDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);


		ArrayList<RecurrencePattern> recurringPatterns = new ArrayList<>();
		SQLiteDatabase db = eventDatabase.getReadableDatabase();
		Cursor patternCursor = DatabaseHelper.queryRecurringPatterns(db);
		while (patternCursor.moveToNext())
		{
			RecurrencePattern pattern = new RecurrencePattern();
			pattern.eventId = patternCursor.getInt(patternCursor.getColumnIndex("event_id"));
			pattern.type = patternCursor.getString(patternCursor.getColumnIndex("type"));
			pattern.monthOfYear = patternCursor.getInt(patternCursor.getColumnIndex("month_of_year"));
			pattern.dayOfMonth = patternCursor.getInt(patternCursor.getColumnIndex("day_of_month"));
			pattern.dayOfWeek = patternCursor.getInt(patternCursor.getColumnIndex("day_of_week"));
			recurringPatterns.add(pattern);
		}
		patternCursor.close();

		SQLiteDatabase db2 = this.eventDatabase.getReadableDatabase();

		// Check for events with repeat options
		for (RecurrencePattern pattern : recurringPatterns)
		{
			int type = 0;
			// Only these four exact strings are recognised. Anything else maps to -1 and never
			// matches. A null type throws NullPointerException in a string switch.
			switch (pattern.type)
			{
				default:
					type = -1;
					break;
				case "Repeat Daily":
					type = 1;
					break;
				case "Repeat Weekly":
					type = 2;
					break;
				case "Repeat Monthly":
					type = 0;
					break;
				case "Repeat Yearly":
					type = 3;
					break;
			}
			boolean shouldReturnEvent;
			switch (type)
			{
				case 0:
					// A monthly pattern on day 31 matches only in months that have 31 days.
					shouldReturnEvent = currentDayOfMonth == pattern.dayOfMonth;
					break;
				case 1:
					shouldReturnEvent = true;
					break;
				case 2:
					shouldReturnEvent = currentDayOfWeek == pattern.dayOfWeek;
					break;
				case 3:
					// A yearly pattern on February 29 matches only in leap years.
					shouldReturnEvent = currentMonth == pattern.monthOfYear && currentDayOfMonth == pattern.dayOfMonth;
					break;
				default:
					shouldReturnEvent = false;
					break;
			}
			if (shouldReturnEvent)
			{
				// Load event details
				Event event = DatabaseHelper.loadEvent(db2, pattern.eventId);
				// Recurring events take the queried date, so the card shows today rather than the
				// first occurrence.
				event.date = DateFormats.dateFormat.format(date);
				eventList.add(event);
			}
		}

		// Query the DB again with a selection based on the formatted date
		Cursor cursor = DatabaseHelper.queryEventIdsByDate(db2, DateFormats.dateFormat.format(date));
		while (cursor.moveToNext())
		{
			int eventId = cursor.getInt(cursor.getColumnIndex("id"));

			// Linear scan by id. An event that both recurs and is stored for this date is listed
			// once, with the recurring entry kept.
			boolean eventAlreadyAdded = false;
			for (Event addedEvent : eventList)
			{
				if (addedEvent.id == eventId)
				{
					eventAlreadyAdded = true;
					break;
				}
			}
			if (!eventAlreadyAdded)
			{
				Event event = DatabaseHelper.loadEvent(db2, eventId);
				eventList.add(event);
			}
		}

		// Close the cursor and the database
		cursor.close();
		db2.close();

		return eventList;
	}

}
