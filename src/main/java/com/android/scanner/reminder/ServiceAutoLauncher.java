/*
 * Turns each received broadcast into one auto-cancelling notification whose texts, colour and id
 * come from the broadcast's extras. On Android O and later the channel is created on every receive
 * before the builder is bound to it; earlier versions have no channels and fall back to default
 * sound, vibration and lights.
 */
package com.android.scanner.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarms EventSaveTask schedules and posts the event's notification: title, note and
 * time stamp in the event's colour, under the "notificationId" extra. Tapping it opens the
 * reminder screen.
 **/
public class ServiceAutoLauncher extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context).setDefaults(Notification.DEFAULT_ALL);
        }
        // The new-task flag is needed because the activity is started from a receiver's context
        // rather than from an activity.
        Intent open = new Intent(context, ReminderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra("eventTitle"))
                .setContentText(intent.getStringExtra("eventNote"))
                .setSubText(intent.getStringExtra("eventTimeStamp"))
                .setColor(intent.getIntExtra("eventColor", 0))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        // Without a notificationId extra the id is 0, and posting an id that is already shown
        // replaces that notification.
        manager.notify(intent.getIntExtra("notificationId", 0), builder.build());
    }
}
