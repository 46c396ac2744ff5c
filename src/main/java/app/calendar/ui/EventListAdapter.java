/*
 * Serves two RecyclerView lists of Event items, with the mode set by whichever constructor is
 * used: mode 0 builds day-list rows and mode 1 builds upcoming rows. In mode 1, a bind also starts
 * a save task for an event whose date and time have passed. deleteEvent deletes an event's rows
 * from four tables by its id. deleteEventNotifications loads the event's NOTIFICATION rows, then
 * for each one cancels the alarm broadcast keyed by the notification id and deletes the row.
 * Several methods branch on mode yet run identical code in both branches.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.scanner.reminder.ServiceAutoLauncher;
import com.tower.attendance.free.R;

import app.attendance.ClickHandler;
import app.attendance.DatabaseHelper;
import app.attendance.ItemActionListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the event list Recycler views
 * <p></p> Mode 0 inflates layout_event_list_row, mode 1 inflates layout_upcoming_events_list_row
 **/
public final class EventListAdapter extends RecyclerView.Adapter {
    /**
     * Set to 0 or 1 only by the constructors, and every switch treats any value other than 0 as it
     * treats 1.
     */
    public final int mode;
    /**
     * Both bind branches read its elements as Event objects.
     */
    public final List items;
    public final Context context;
    // the dialog in mode 0, the upcoming events fragment in mode 1
    public final View.OnCreateContextMenuListener menuListener;
    // the calendar fragment in mode 0, the log tag in mode 1
    public final Object logTag;
    /**
     * Not final because deleteEvent in mode 1 replaces it with a new helper.
     */
    public DatabaseHelper database;

    /**
     * Mode 0 constructor; the fragment stored in logTag is never read in this mode, since only
     * cancelAlarm's mode 1 branch reads logTag.
     */
    public EventListAdapter(FragmentActivity context, ArrayList items, AlertDialog dialog, CalendarFragment fragment) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.logTag = fragment;
        this.menuListener = dialog;
        this.database = new DatabaseHelper(context, 5);
    }

    /**
     * Mode 1 constructor; the class's simple name becomes the tag that cancelAlarm logs under.
     */
    public EventListAdapter(FragmentActivity context, ArrayList items, UpcomingEventsFragment menuListener) {
        this.mode = 1;
        this.logTag = EventListAdapter.class.getSimpleName();
        this.context = context;
        this.items = items;
        this.menuListener = menuListener;
        this.database = new DatabaseHelper(context, 5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout depends only on mode and viewType is ignored, so each list holds one kind
        // of row.
        switch (this.mode) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_event_list_row, parent, false);
                return new EventViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_upcoming_events_list_row, parent, false);
                return new UpcomingViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            // The holder cast below relies on onCreateViewHolder having built an EventViewHolder
            // in the same mode.
            case 0: {
                //initialize views
                EventViewHolder eventHolder = (EventViewHolder) holder;
                // items must hold Event objects. Any other element fails this cast.
                Event item = (Event) this.items.get(position);

                // get event Info and update views
                eventHolder.eventColorView.setBackgroundColor(item.color);
                eventHolder.titleView.setText(item.title);
                eventHolder.timeView.setText(item.time);
                eventHolder.noteView.setText(item.note);

                //set click listeners
                ClickHandler clickHandler = new ClickHandler(6, this, item);
                // A new ClickHandler is made on each bind, so the card's handler holds the item
                // now shown and not one from the row's earlier use.
                eventHolder.cardView.setOnClickListener(clickHandler);

                // The position passed here is the one at bind time, and the listener keeps it
                // until the row is bound again.
                ItemActionListener actionListener = new ItemActionListener(this, eventHolder, position, 2);
                eventHolder.optionsButton.setOnClickListener(actionListener);

                //set visibility (in every bind, as a recycled row keeps what it last showed)
                eventHolder.notificationButton.setVisibility(item.notifiable ? View.VISIBLE : View.GONE);
                eventHolder.timeLayout.setVisibility(item.allDay ? View.GONE : View.VISIBLE);

                break;
            }
            default: {
                //initiate views
                UpcomingViewHolder upcomingHolder = (UpcomingViewHolder) holder;
                Event item = (Event) this.items.get(position);

                // update views
                upcomingHolder.colorImage.setBackgroundColor(item.color);
                upcomingHolder.titleText.setText(item.title);
                upcomingHolder.dateText.setText(item.date);
                upcomingHolder.timeText.setText(item.time);
                upcomingHolder.noteText.setText(item.note);

                //set listeners
                ItemActionListener listener = new ItemActionListener(this, upcomingHolder, position, 4);
                upcomingHolder.optionsButton.setOnClickListener(listener);

                //set visibility (in every bind, as a recycled row keeps what it last showed)
                upcomingHolder.notificationButton.setVisibility(item.notifiable ? View.VISIBLE : View.GONE);
                upcomingHolder.timeLayout.setVisibility(item.allDay ? View.GONE : View.VISIBLE);
                upcomingHolder.loopLayout.setVisibility(item.recurring ? View.VISIBLE : View.GONE);

                //set click listeners
                ClickHandler clickHandler = new ClickHandler(7, this, item);
                upcomingHolder.rootLayout.setOnClickListener(clickHandler);

                //run background task for the event once its date and time are reached
                Event event = (Event) items.get(position);
                // The current time is taken once per bind, and the parsed moment is compared with
                // it.
                Calendar calendar = Calendar.getInstance();
                // The event's stored date and time are read together as one moment.
                Date eventMoment = new SimpleDateFormat("dd-MMM-yyyy K:mm a", Locale.ENGLISH)
                        .parse(event.date + " " + event.time, new ParsePosition(0));
                // hasHappened is false only when that moment is now or earlier (an unreadable one
                // never is). Only that case starts the task.
                boolean hasHappened = eventMoment == null || eventMoment.after(calendar.getTime());

                // The check runs on every bind, so a past event whose row is bound again, for
                // example after scrolling back, starts another EventSaveTask with its id.
                if (!hasHappened) {
                    new EventSaveTask(this, 0)
                            .execute(new Integer[]{event.id});
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count every element of items.
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Both modes build the same popup menu; mode 0 gives NotificationMenuListener this adapter and
     * the row position, and mode 1 adds a further argument of 0.
     */
    public final void showPopupMenu(ImageButton option, int position) {
        switch (this.mode) {
            case 0: {
                PopupMenu popupMenu = new PopupMenu(option.getContext(), option);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.popup, popupMenu.getMenu());
                NotificationMenuListener menuListener1 = new NotificationMenuListener(this, position);
                NotificationMenuListener menuListener = menuListener1;
                popupMenu.setOnMenuItemClickListener(menuListener);
                popupMenu.show();
                break;
            }
            default: {
                PopupMenu popupMenu = new PopupMenu(option.getContext(), option);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.popup, popupMenu.getMenu());
                NotificationMenuListener menuListener1 = new NotificationMenuListener(this, position, 0);
                NotificationMenuListener menuListener = menuListener1;
                popupMenu.setOnMenuItemClickListener(menuListener);
                popupMenu.show();
                break;
            }
        }
    }

    /**
     * Removes the event and every row tied to it, matching EVENT by id and the other three tables
     * by event_id. This method only deletes rows. Pending alarms are cancelled through
     * deleteEventNotifications, which reads NOTIFICATION rows, so that call must come first or it
     * finds none. The four deletes are separate statements, so a failure partway leaves the
     * earlier ones done.
     */
    public final void deleteEvent(int eventID) {
        String rowID;
        switch (this.mode) {
            case 0:
                // delete event, notifications, recurring patterns and exceptions
                rowID = Integer.toString(eventID);
                // A table with no matching row reports zero rows deleted, so an event with only
                // some related data still has what exists cleared.
                database.getWritableDatabase().delete("EVENT", "id=?", new String[]{rowID});
                database.getWritableDatabase().delete("RECURRING_PATTERN", "event_id=?", new String[]{rowID});
                database.getWritableDatabase().delete("EVENT_INSTANCE_EXCEPTION", "event_id=?", new String[]{rowID});
                database.getWritableDatabase().delete("NOTIFICATION", "event_id=?", new String[]{rowID});
                break;
            default: {
                // Mode 1 closes the previous helper, opens a new one and closes it when done. The
                // field keeps pointing at that closed helper afterwards.
                database.close();
                database = new DatabaseHelper(context, 5);
                int rowID1 = eventID;
                rowID = Integer.toString(rowID1);
                database.getWritableDatabase().delete("EVENT", "id=?", new String[]{rowID});
                database.getWritableDatabase().delete("RECURRING_PATTERN", "event_id=?", new String[]{rowID});
                database.getWritableDatabase().delete("EVENT_INSTANCE_EXCEPTION", "event_id=?", new String[]{rowID});
                database.getWritableDatabase().delete("NOTIFICATION", "event_id=?", new String[]{rowID});
                database.close();
                break;
            }
        }
    }

    /**
     * The Integer is unboxed when passed to loadNotifications, so null throws a
     * NullPointerException, and an event with no notifications leaves nothing to do.
     */
    public final void deleteEventNotifications(Integer integer) {
        switch (this.mode) {
            case 0:
                ArrayList notifications = loadNotifications(integer);
                deleteNotifications(notifications);
                break;
            default:
                ArrayList notifications1 = loadNotifications(integer);
                deleteNotifications(notifications1);
                break;
        }
    }

    /**
     * Returns one NotificationEntry per NOTIFICATION row of the event, in cursor order, with id,
     * event_id, time and channel_id placed in the matching fields; no rows gives an empty list.
     */
    public final ArrayList loadNotifications(int eventId) {
        switch (this.mode) {
            case 0: {
                int eventID = eventId;
                ArrayList notifications = new ArrayList();
                SQLiteDatabase database = this.database.getReadableDatabase();
                Cursor cursor = DatabaseHelper.queryNotifications(database, eventID);

                while (cursor.moveToNext()) {
                    // Each entry is built with a null time and then filled field by field, since
                    // no constructor takes all four values.
                    NotificationEntry notification = new NotificationEntry(null);
                    notification.notificationId = cursor.getInt(cursor.getColumnIndex("id"));
                    notification.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
                    notification.time = cursor.getString(cursor.getColumnIndex("time"));
                    notification.channelId = cursor.getInt(cursor.getColumnIndex("channel_id"));
                    notifications.add(notification);
                }
                cursor.close();
                // This closes the database object the helper handed out, and the helper's next
                // getReadableDatabase or getWritableDatabase call opens it again.
                database.close();
                return notifications;
            }
            default: {
                int eventID = eventId;
                ArrayList notifications = new ArrayList();
                SQLiteDatabase database = this.database.getReadableDatabase();
                Cursor cursor = DatabaseHelper.queryNotifications(database, eventID);

                while (cursor.moveToNext()) {
                    NotificationEntry notification = new NotificationEntry(null);
                    notification.notificationId = cursor.getInt(cursor.getColumnIndex("id"));
                    notification.eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
                    notification.time = cursor.getString(cursor.getColumnIndex("time"));
                    notification.channelId = cursor.getInt(cursor.getColumnIndex("channel_id"));
                    notifications.add(notification);
                }
                cursor.close();
                database.close();
                return notifications;
            }
        }
    }

    /**
     * For each entry, the alarm is cancelled before the row is deleted, and the row is matched by
     * its notification id, which is what the array named eventId holds.
     */
    public final void deleteNotifications(ArrayList notifications) {
        String[] eventId;
        switch (this.mode) {
            case 0: {
                Iterator iterator = notifications.iterator();
                while (iterator.hasNext()) {
                    NotificationEntry notification = (NotificationEntry) iterator.next();
                    cancelAlarm(notification.notificationId);
                    // The database is fetched inside the loop, so one closed by loadNotifications
                    // is reopened on the first pass, and an empty list never opens it.
                    SQLiteDatabase appDatabase = this.database.getWritableDatabase();
                    eventId = new String[1];
                    eventId[0] = String.valueOf(notification.notificationId);
                    appDatabase.delete("NOTIFICATION", "id=?", eventId);
                }
                break;
            }
            default: {
                Iterator iterator = notifications.iterator();
                while (iterator.hasNext()) {
                    NotificationEntry notification = (NotificationEntry) iterator.next();
                    cancelAlarm(notification.notificationId);
                    SQLiteDatabase appDatabase = this.database.getWritableDatabase();
                    eventId = new String[1];
                    eventId[0] = String.valueOf(notification.notificationId);
                    appDatabase.delete("NOTIFICATION", "id=?", eventId);
                }
                break;
            }
        }
    }

    /**
     * Rebuilds a broadcast PendingIntent with request code notificationId and an Intent for
     * ServiceAutoLauncher, then cancels it. This reaches an alarm set earlier only if that alarm's
     * PendingIntent used the same request code and an equal Intent; extras are not part of that
     * match.
     */
    public final void cancelAlarm(int notificationId) {
        Intent alarmIntent;
        PendingIntent pendingIntent;
        switch (this.mode) {
            case 0: {
                alarmIntent = new Intent(context.getApplicationContext(), ServiceAutoLauncher.class);
                // Without FLAG_NO_CREATE, getBroadcast returns a new PendingIntent when none
                // matches, so cancel always has an object to act on; FLAG_IMMUTABLE is passed from
                // API 23 on.
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                        notificationId, alarmIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_IMMUTABLE : 0);
                pendingIntent.cancel();
                break;
            }
            default: {
                // Only this branch casts logTag, which the mode 1 constructor sets to a String.
                String TAG = (String) this.logTag;
                Log.d(TAG, "cancelAlarm: " + notificationId);
                alarmIntent = new Intent(this.context.getApplicationContext(), ServiceAutoLauncher.class);
                pendingIntent = PendingIntent.getBroadcast(this.context.getApplicationContext(),
                        notificationId, alarmIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                PendingIntent.FLAG_IMMUTABLE : 0);
                pendingIntent.cancel();
                break;
            }
        }
    }
}
