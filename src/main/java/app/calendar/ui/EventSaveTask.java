/*
 * Runs calendar event writes on an AsyncTask worker thread, with the work chosen by an integer
 * mode fixed at construction: editing an existing event, saving a new one, or deleting one through
 * the list adapter. The target object is cast to the screen or adapter type that matches the mode.
 * Its database helper, event fields and notification list supply all the data. For saves,
 * onPreExecute shows the screen's loading view. doInBackground then writes the EVENT,
 * EVENT_INSTANCE_EXCEPTION, RECURRING_PATTERN and NOTIFICATION rows and schedules exact alarms
 * that broadcast to ServiceAutoLauncher, and onPostExecute closes the helper and finishes the
 * screen with RESULT_OK.
 */
package app.calendar.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.AlarmManagerCompat;

import com.android.scanner.reminder.EditEventActivity;
import com.android.scanner.reminder.NewEventActivity;
import com.android.scanner.reminder.ServiceAutoLauncher;
import com.tower.attendance.free.R;

import app.attendance.DatabaseHelper;
import app.attendance.DateFormats;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Raw AsyncTask, so params, progress and result are all Object; each method casts to the concrete
 * type its mode expects.
 */
public final class EventSaveTask extends AsyncTask {
    /**
     * Cast to EditEventActivity, NewEventActivity or EventListAdapter according to mode; a target
     * of the wrong type throws ClassCastException at the first cast.
     */
    public final Object target;
    // 0 edit, 1 and 3 delete, 2 new
    public int mode;

    /**
     * General constructor; the typed constructors below pick the mode number to match the target
     * they receive.
     */
    public EventSaveTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Edit mode: the activity's event must already carry its id, since old notifications and the
     * pattern row are looked up by it.
     */
    public EventSaveTask(@NonNull EditEventActivity editEventActivity) {
        this(0, editEventActivity);
    }

    /**
     * New-event mode; event.id is assigned during the save from the EVENT insert.
     */
    public EventSaveTask(@NonNull NewEventActivity newEventActivity) {
        this(2, newEventActivity);
    }

    /**
     * Delete mode; execute must be given the event id as the first parameter.
     */
    public EventSaveTask(@NonNull EventListAdapter eventListAdapter) {
        this(1, eventListAdapter);
    }

    // the second argument only selects this constructor
    public EventSaveTask(@NonNull EventListAdapter eventListAdapter, int mode) {
        // Stores 3 whatever number was passed, and mode 3 runs the same delete steps as mode 1.
        this(3, eventListAdapter);
    }

    /**
     * Called from doInBackground for modes 0 and 2 only; case 0 edits, and any other mode takes
     * the new-event branch, which casts target to NewEventActivity.
     */
    public final void saveEvent() {
        switch (mode) {
            case 0: //EDIT MODE
                EditEventActivity editEventActivity = (EditEventActivity) target;
                // The old notification rows are read before anything changes so their alarms can
                // be cancelled. They are then replaced by the entries held in notifications.
                ArrayList<NotificationEntry> notificationList = editEventActivity.getNotifications(editEventActivity.event.id);
                // Each old row's id is the request code its alarm was scheduled with, so a
                // broadcast PendingIntent rebuilt for the same component with that code matches
                // the scheduled one. Extras are not part of PendingIntent matching, so the bare
                // intent is enough to find it.
                for (NotificationEntry notific : notificationList) {
                    int requestCode = notific.notificationId;
                    Intent intent = new Intent(editEventActivity.getApplicationContext(), ServiceAutoLauncher.class);
                    PendingIntent pendingIntent;
                    // FOR ANDROID 12 AND UP
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(editEventActivity.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                        // FOR ANDROID 11 AND DOWN
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(editEventActivity.getApplicationContext(), requestCode, intent, 0);
                    }
                    // Cancelling before the row is deleted leaves no alarm pending for a
                    // notification that is no longer in the table.
                    pendingIntent.cancel();
                    // DELETE FROM NOTIFICATION TABLE
                    editEventActivity.dbHelper.getWritableDatabase().delete(
                            "NOTIFICATION",
                            "id=?",
                            new String[]{Integer.toString(notific.notificationId)}
                    );
                }
                // UPDATE EXISTING EVENT INSTANCE EXCEPTION
                ContentValues exceptionEventParameters = new ContentValues();
                // Marks the instance row as changed; every other listed column is overwritten with
                // the edited event's values.
                exceptionEventParameters.put("is_changed", 1);
                exceptionEventParameters.put("title", editEventActivity.event.title);
                exceptionEventParameters.put("is_allDay", (editEventActivity.event.allDay ? 1 : 0));
                exceptionEventParameters.put("date", editEventActivity.event.date);
                exceptionEventParameters.put("month", editEventActivity.event.month);
                exceptionEventParameters.put("year", editEventActivity.event.year);
                exceptionEventParameters.put("time", editEventActivity.event.time);
                exceptionEventParameters.put("duration", editEventActivity.event.duration);
                exceptionEventParameters.put("is_notify", (editEventActivity.event.notifiable ? 1 : 0));
                exceptionEventParameters.put("is_recurring", (editEventActivity.event.recurring ? 1 : 0));
                exceptionEventParameters.put("note", editEventActivity.event.note);
                exceptionEventParameters.put("color", editEventActivity.event.color);
                exceptionEventParameters.put("location", editEventActivity.event.location);
                exceptionEventParameters.put("number", editEventActivity.event.number);
                exceptionEventParameters.put("mail", editEventActivity.event.mail);
                // The row is chosen by the activity's eventId field, while the pattern and
                // notification steps below use event.id. If no row matches, update changes nothing
                // and raises no error.
                editEventActivity.dbHelper.getWritableDatabase().update(
                        "EVENT_INSTANCE_EXCEPTION",
                        exceptionEventParameters,
                        "event_id=?",
                        new String[]{Integer.toString(editEventActivity.eventId)}
                );

                //EVENT RECURRING
                if (editEventActivity.event.recurring) {
                    // Counts existing pattern rows to choose between updating one and inserting
                    // one; an edit that leaves the event non-recurring does not touch any existing
                    // pattern row.
                    String queryCheck = "SELECT * FROM RECURRING_PATTERN where event_id = " + Integer.toString(editEventActivity.event.id);
                    Cursor cursor = editEventActivity.dbHelper.getWritableDatabase().rawQuery(queryCheck, null);
                    int recurringDetect = cursor.getCount();
                    cursor.close();
                    boolean isRecurring = false;
                    if (recurringDetect > 0) {
                        isRecurring = true;
                    }

                    if (isRecurring) {
                        ContentValues recurringParams = new ContentValues();
                        recurringParams.put("event_id", editEventActivity.event.id);
                        recurringParams.put("type", editEventActivity.event.recurringType);
                        Calendar cal = Calendar.getInstance();
                        try {
                            // If parsing throws ParseException the trace is printed and cal keeps
                            // the current date, so the pattern stores today's month, day and
                            // weekday.
                            cal.setTime(Objects.requireNonNull(DateFormats.dateFormat.parse(editEventActivity.event.date)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Calendar.MONTH is zero-based, so a March date stores 2; DAY_OF_WEEK runs
                        // from Sunday as 1 to Saturday as 7.
                        recurringParams.put("month_of_year", cal.get(Calendar.MONTH));
                        recurringParams.put("day_of_month", cal.get(Calendar.DAY_OF_MONTH));
                        recurringParams.put("day_of_week", cal.get(Calendar.DAY_OF_WEEK));
                        editEventActivity.dbHelper.getWritableDatabase().update(
                                "RECURRING_PATTERN",
                                recurringParams,
                                "event_id=?",
                                new String[]{Integer.toString(editEventActivity.event.id)}
                        );
                    } else {
                        // No pattern row exists yet for this event, so one is inserted from the
                        // event's fields.
                        DatabaseHelper.insertRecurringPattern(editEventActivity.dbHelper.getWritableDatabase(), editEventActivity.event);
                    }
                }


                // Every entry is given the event id before insertion, so the new rows belong to
                // this event whatever id the entry held before.
                for (NotificationEntry entry : editEventActivity.notifications) {
                    entry.eventId = editEventActivity.event.id;
                    DatabaseHelper.insertNotification(editEventActivity.dbHelper.getWritableDatabase(), entry);
                }


                // Alarms are scheduled only when the event notifies and the device runs API 23 or
                // later. The list is reread so each entry carries the row id the insert assigned,
                // which becomes its request code.
                if (editEventActivity.event.notifiable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<NotificationEntry> updatedNotificationList = editEventActivity.getNotifications(editEventActivity.event.id);
                    Calendar timeStamp = Calendar.getInstance();
                    // The event moment is built from the screen's separate date and time fields.
                    // Month goes straight to Calendar, which counts January as 0, and seconds are
                    // zeroed so an event at 09:30 fires at 09:30:00.
                    timeStamp.set(editEventActivity.year, editEventActivity.month, editEventActivity.day); // year, month, day
                    timeStamp.set(Calendar.HOUR_OF_DAY, editEventActivity.hour); // HOUR
                    timeStamp.set(Calendar.MINUTE, editEventActivity.minute); // MINUTE
                    timeStamp.set(Calendar.SECOND, 0); // SECOND
                    // CREATE NOTIFICATIONS
                    for (NotificationEntry notification : updatedNotificationList) {
                        // Each entry works on its own copy, so one entry's offset never carries
                        // into the next pass.
                        Calendar notificationTimeStamp = (Calendar) timeStamp.clone();
                        String notificationString = notification.time;
                        // The stored offset is matched against the localized option labels. With
                        // an event at 09:00, '1 hour before' fires at 08:00 and '1 day before' at
                        // 09:00 the previous day, with Calendar rolling back across month and
                        // year. A label that matches none of these fires at the event time itself.
                        if (notificationString.equals(editEventActivity.getString(R.string._10_minutes_before))) {
                            notificationTimeStamp.add(Calendar.MINUTE, -10);
                        } else if (notificationString.equals(editEventActivity.getString(R.string._1_hour_before))) {
                            notificationTimeStamp.add(Calendar.HOUR_OF_DAY, -1);
                        } else if (notificationString.equals(editEventActivity.getString(R.string._1_day_before))) {
                            notificationTimeStamp.add(Calendar.DATE, -1);
                        }
                        long notificationTime = notificationTimeStamp.getTimeInMillis();

                        Intent intent = new Intent(editEventActivity, ServiceAutoLauncher.class);
                        intent.putExtra("eventTitle", editEventActivity.event.title);
                        intent.putExtra("eventNote", editEventActivity.event.note);
                        intent.putExtra("eventColor", editEventActivity.event.color);
                        intent.putExtra("eventTimeStamp", editEventActivity.event.date + ", " + editEventActivity.event.time);
                        // The repeat label sent to the receiver is read from the interval
                        // TextView; text equal to none of the daily, weekly, monthly or yearly
                        // labels is sent as the one-time label.
                        String interval = editEventActivity.getString(R.string.one_time);
                        if (editEventActivity.intervalTextView.getText().toString().equals(editEventActivity.getString(R.string.daily))) {
                            interval = editEventActivity.getString(R.string.daily);
                        } else if (editEventActivity.intervalTextView.getText().toString().equals(editEventActivity.getString(R.string.weekly))) {
                            interval = editEventActivity.getString(R.string.weekly);
                        } else if (editEventActivity.intervalTextView.getText().toString().equals(editEventActivity.getString(R.string.monthly))) {
                            interval = editEventActivity.getString(R.string.monthly);
                        } else if (editEventActivity.intervalTextView.getText().toString().equals(editEventActivity.getString(R.string.yearly))) {
                            interval = editEventActivity.getString(R.string.yearly);
                        }
                        intent.putExtra("interval", interval);
                        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(editEventActivity);
                        // Falls back to "Indigo" when no ringtone preference has been saved.
                        String soundName = mPreferences.getString("ringtone", "Indigo");
                        intent.putExtra("soundName", soundName);
                        // The extra named notificationId carries the entry's channel id, while the
                        // PendingIntent request code below is the row id.
                        intent.putExtra("notificationId", notification.channelId);

                        AlarmManager alarmManager = (AlarmManager) editEventActivity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                        PendingIntent pendingIntent;

                        // ANDROID VERSIONS
                        int androidVersion = Build.VERSION.SDK_INT;

                        // FOR ANDROID 6 AND UP
                        if (androidVersion >= Build.VERSION_CODES.M) {
                            // Here FLAG_IMMUTABLE is applied from API 23, while the cancel step
                            // above and the new-event branch apply it only from API 31.
                            pendingIntent = PendingIntent.getBroadcast(editEventActivity.getApplicationContext(), notification.notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
                            // FOR ANDROID 5 AND DOWN
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(editEventActivity.getApplicationContext(), notification.notificationId, intent, 0);
                        }

                        // FOR ANDROID 6 AND UP
                        if (androidVersion >= Build.VERSION_CODES.M) {
                            // AlarmManagerCompat sets an exact alarm that may fire while the
                            // device is idle; RTC_WAKEUP measures wall-clock time and wakes the
                            // device.
                            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent);
                            // FOR ANDROID 5 AND DOWN
                        } else {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent);
                        }
                    }
                }
                return;
            // Reached for mode 2, and for any other mode whose call lands in saveEvent.
            default: //NEW MODE
                NewEventActivity newEventActivity = (NewEventActivity) target;

                // STEP 1. INSERT EVENT INTO EVENT TABLE
                ContentValues eventParams = new ContentValues();
                eventParams.put("title", newEventActivity.event.title);
                eventParams.put("is_allDay", (newEventActivity.event.allDay ? 1 : 0));
                eventParams.put("date", newEventActivity.event.date);
                eventParams.put("month", newEventActivity.event.month);
                eventParams.put("year", newEventActivity.event.year);
                eventParams.put("time", newEventActivity.event.time);
                eventParams.put("duration", newEventActivity.event.duration);
                eventParams.put("is_notify", (newEventActivity.event.notifiable ? 1 : 0));
                eventParams.put("is_recurring", (newEventActivity.event.recurring ? 1 : 0));
                eventParams.put("note", newEventActivity.event.note);
                eventParams.put("color", newEventActivity.event.color);
                eventParams.put("location", newEventActivity.event.location);
                eventParams.put("number", newEventActivity.event.number);
                eventParams.put("mail", newEventActivity.event.mail);
                // Placeholder for the parent link; step 2 replaces it with the id of the new
                // instance exception row.
                eventParams.put("parent_id", -1); //DEFAULT PARAMETER == NO PARENT
                // insert returns the new row id, or -1 if the insert fails, and that value becomes
                // event.id for every later step.
                newEventActivity.event.id = (int) newEventActivity.dbHelper.getWritableDatabase().insert("EVENT", null, eventParams);

                // STEP 2. INSERT EVENT INTO EVENT INSTANCE EXCEPTION
                ContentValues eventExceptionParams = new ContentValues();
                eventExceptionParams.put("event_id", newEventActivity.event.id);
                // A fresh instance starts as unchanged and not canceled; the edit branch later
                // sets is_changed to 1 on this row.
                eventExceptionParams.put("is_changed", 0);
                eventExceptionParams.put("is_canceled", 0);
                eventExceptionParams.put("title", newEventActivity.event.title);
                eventExceptionParams.put("is_allDay", (newEventActivity.event.allDay ? 1 : 0));
                eventExceptionParams.put("date", newEventActivity.event.date);
                eventExceptionParams.put("month", newEventActivity.event.month);
                eventExceptionParams.put("year", newEventActivity.event.year);
                eventExceptionParams.put("time", newEventActivity.event.time);
                eventExceptionParams.put("duration", newEventActivity.event.duration);
                eventExceptionParams.put("is_notify", (newEventActivity.event.notifiable ? 1 : 0));
                eventExceptionParams.put("note", newEventActivity.event.note);
                eventExceptionParams.put("color", newEventActivity.event.color);
                eventExceptionParams.put("location", newEventActivity.event.location);
                eventExceptionParams.put("number", newEventActivity.event.number);
                eventExceptionParams.put("mail", newEventActivity.event.mail);
                int exceptionParentId = (int) newEventActivity.dbHelper.getWritableDatabase().insert("EVENT_INSTANCE_EXCEPTION", null, eventExceptionParams);
                ContentValues updateParams = new ContentValues();
                // Completes the two-way link: the exception row's event_id points to the event,
                // and the event's parent_id points to the exception row.
                updateParams.put("parent_id", exceptionParentId);
                newEventActivity.dbHelper.getWritableDatabase().update(
                        "EVENT",
                        updateParams,
                        "id=?",
                        new String[]{Integer.toString(newEventActivity.event.id)}
                );

                // STEP 3. INSERT EVENT INTO RECURRING PATTERN TABLE
                if (newEventActivity.event.recurring) {
                    // Only recurring events get a pattern row; the edit branch later updates it by
                    // event_id or inserts one if it is missing.
                    DatabaseHelper.insertRecurringPattern(newEventActivity.dbHelper.getWritableDatabase(), newEventActivity.event);
                }

                // STEP 4. PREPARE NOTIFICATIONS
                String[] argsNotifications = new String[]{
                        newEventActivity.event.title,
                        newEventActivity.event.date,
                        newEventActivity.event.time
                };
                // Finds the event id again by matching title, date and time in the exception
                // table. When several rows match, the loop keeps the last one the cursor returns,
                // and when none match the id stays 0.
                SQLiteDatabase db = newEventActivity.dbHelper.getReadableDatabase();
                int eventExceptionId = 0;
                Cursor cursor3 = db.query(
                        "EVENT_INSTANCE_EXCEPTION",
                        new String[]{"event_id"},
                        "title=? and date=? and time=?",
                        argsNotifications,
                        null,
                        null,
                        null
                );
                while (cursor3.moveToNext()) {
                    eventExceptionId = cursor3.getInt(cursor3.getColumnIndex("event_id"));
                }
                cursor3.close();
                // The loaded event's id, not event.id, becomes the owner of every notification row
                // inserted below.
                Event exception = DatabaseHelper.loadEvent(db, eventExceptionId);
                db.close();
                int insertId = exception.id;


                // STEP 4. INSERT NOTIFICATION LIST INTO NOTIFICATION TABLE
                for (NotificationEntry entry : newEventActivity.notifications) {
                    // Every entry is tied to the looked-up event before insertion, replacing
                    // whatever eventId it held.
                    entry.eventId = insertId;
                    DatabaseHelper.insertNotification(newEventActivity.dbHelper.getWritableDatabase(), entry);
                }
                // STEP 5. PREPARE REMINDER
                // NEEDS TO BE READ AFTER INSERTING THE NOTIFICATION
                newEventActivity.notifications = new ArrayList<>();
                SQLiteDatabase db3 = newEventActivity.dbHelper.getReadableDatabase();
                Cursor cursor4 = DatabaseHelper.queryNotifications(db3, insertId);
                // Rebuilds the list from the table so each entry carries its database id, the
                // alarm request code that the edit branch later cancels by.
                while (cursor4.moveToNext()) {
                    NotificationEntry notification =
                            new NotificationEntry(null);
                    notification.notificationId =
                            cursor4.getInt(cursor4.getColumnIndex(
                                    "id"));
                    notification.eventId =
                            cursor4.getInt(cursor4.getColumnIndex(
                                    "event_id"));
                    notification.time =
                            cursor4.getString(cursor4.getColumnIndex(
                                    "time"));
                    notification.channelId =
                            cursor4.getInt(cursor4.getColumnIndex(
                                    "channel_id"));
                    newEventActivity.notifications.add(notification);
                }
                cursor4.close();

                // STEP 6. CREATE NOTIFICATION REMINDER
                if (newEventActivity.event.notifiable) {
                    Calendar timeStamp = Calendar.getInstance();
                    timeStamp.set(newEventActivity.year, newEventActivity.month, newEventActivity.day); // year, month, day
                    timeStamp.set(Calendar.HOUR_OF_DAY, newEventActivity.hour); // HOUR
                    timeStamp.set(Calendar.MINUTE, newEventActivity.minute); // MINUTE
                    timeStamp.set(Calendar.SECOND, 0); // SECOND
                    // CREATE NOTIFICATIONS
                    for (NotificationEntry notification : newEventActivity.notifications) {
                        // Same offset rule as the edit branch: a label matching none of the three
                        // options leaves the alarm at the event time.
                        Calendar notificationTimeStamp = (Calendar) timeStamp.clone();
                        String notificationString = notification.time;
                        if (notificationString.equals(newEventActivity.getString(R.string._10_minutes_before))) {
                            notificationTimeStamp.add(Calendar.MINUTE, -10);
                        } else if (notificationString.equals(newEventActivity.getString(R.string._1_hour_before))) {
                            notificationTimeStamp.add(Calendar.HOUR_OF_DAY, -1);
                        } else if (notificationString.equals(newEventActivity.getString(R.string._1_day_before))) {
                            notificationTimeStamp.add(Calendar.DATE, -1);
                        }
                        long notificationTime = notificationTimeStamp.getTimeInMillis();

                        Intent intent = new Intent(newEventActivity.getApplicationContext(), ServiceAutoLauncher.class);
                        intent.putExtra("eventTitle", newEventActivity.event.title);
                        intent.putExtra("eventNote", newEventActivity.event.note);
                        intent.putExtra("eventColor", newEventActivity.event.color);
                        intent.putExtra("eventTimeStamp",
                                newEventActivity.event.date + ", " + newEventActivity.event.time);
                        // Same label mapping as the edit branch; unmatched interval text is sent
                        // as one-time.
                        String interval = newEventActivity.getString(R.string.one_time);
                        if (newEventActivity.intervalTextView.getText().toString()
                                .equals(newEventActivity.getString(R.string.daily))) {
                            interval = newEventActivity.getString(R.string.daily);
                        } else if (newEventActivity.intervalTextView.getText().toString()
                                .equals(newEventActivity.getString(R.string.weekly))) {
                            interval = newEventActivity.getString(R.string.weekly);
                        } else if (newEventActivity.intervalTextView.getText().toString()
                                .equals(newEventActivity.getString(R.string.monthly))) {
                            interval = newEventActivity.getString(R.string.monthly);
                        } else if (newEventActivity.intervalTextView.getText().toString()
                                .equals(newEventActivity.getString(R.string.yearly))) {
                            interval = newEventActivity.getString(R.string.yearly);
                        }
                        intent.putExtra("interval", interval);
                        String soundName = PreferenceManager.getDefaultSharedPreferences(newEventActivity)
                                .getString("ringtone", "Indigo");
                        intent.putExtra("soundName", soundName);
                        // As in the edit branch, the channel id travels in the notificationId
                        // extra and the row id is the request code.
                        intent.putExtra("notificationId", notification.channelId);

                        PendingIntent pendingIntent;

                        // ANDROID VERSIONS
                        int androidVersion = Build.VERSION.SDK_INT;

                        // FOR ANDROID 12 AND UP
                        if (androidVersion >= Build.VERSION_CODES.S) {
                            // From API 31 a PendingIntent must declare its mutability, so
                            // FLAG_IMMUTABLE is set there; older versions pass flags 0.
                            pendingIntent = PendingIntent.getBroadcast(
                                    newEventActivity.getApplicationContext(),
                                    notification.notificationId,
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE
                            );
                            // FOR ANDROID 11 AND DOWN
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(
                                    newEventActivity.getApplicationContext(),
                                    notification.notificationId,
                                    intent,
                                    0
                            );
                        }

                        AlarmManager alarmManager =
                                (AlarmManager) newEventActivity
                                        .getApplicationContext()
                                        .getSystemService(Context.ALARM_SERVICE);
                        // FOR ANDROID 6 AND UP
                        if (androidVersion >= Build.VERSION_CODES.M) {
                            // Schedules the reminder at the offset time computed above, allowed to
                            // fire while the device is idle.
                            AlarmManagerCompat.setExactAndAllowWhileIdle(
                                    alarmManager, AlarmManager.RTC_WAKEUP,
                                    notificationTime,
                                    pendingIntent
                            );
                        }
                    }

                } // END OF NOTIFICATION REMINDER
                return;
        }
    }

    /**
     * Runs on the worker thread for modes 1 and 3, which make the same two calls. integers[0] is
     * the event id, so the array must hold at least one element. Notifications are removed before
     * the event itself.
     */
    public final void deleteEvent(Integer... integers) {
        switch (mode) {
            case 1: //DELETE MODE
                EventListAdapter eventListAdapterDelete = (EventListAdapter) target;
                eventListAdapterDelete.deleteEventNotifications(integers[0]);
                eventListAdapterDelete.deleteEvent(integers[0]);
                return;
            default:
                EventListAdapter eventListAdapterUpdate = (EventListAdapter) target;
                eventListAdapterUpdate.deleteEventNotifications(integers[0]);
                eventListAdapterUpdate.deleteEvent(integers[0]);
                return;
        }
    }

    /**
     * Runs on the main thread through onPostExecute for modes 0 and 2. It closes the helper used
     * by the background save, and delivers RESULT_OK to the screen that started this one for a
     * result before finishing.
     */
    public final void finishActivity(Void result) {
        switch (mode) {
            case 0: //EDIT MODE
                super.onPostExecute(result);
                EditEventActivity editEventActivity = (EditEventActivity) target;
                editEventActivity.dbHelper.close();
                editEventActivity.setResult(Activity.RESULT_OK);
                editEventActivity.finish();
                return;
            default: //NEW MODE
                super.onPostExecute(result);
                NewEventActivity newEventActivity = (NewEventActivity) target;
                newEventActivity.dbHelper.close();
                newEventActivity.setResult(Activity.RESULT_OK);
                newEventActivity.finish();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0: //EDIT MODE
                saveEvent();
                return null;
            case 1: //DELETE MODE
                deleteEvent((Integer[]) objects);
                return null;
            case 2: //NEW MODE
                saveEvent();
                return null;
            default:
                deleteEvent((Integer[]) objects);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: //EDIT MODE
                finishActivity((Void) result);
                return;
            case 2: //NEW MODE
                finishActivity((Void) result);
                return;
            default:
                super.onPostExecute(result);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: //Edit MODE
                super.onPreExecute();
                EditEventActivity editEventActivity = (EditEventActivity) target;
                editEventActivity.loadingView.setVisibility(View.VISIBLE);
                return;
            case 2: //NEW MODE
                super.onPreExecute();
                NewEventActivity newEventActivity = (NewEventActivity) target;
                newEventActivity.loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
