package android.support.v4.media;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

/**
 * Stand-in for AlarmManagerCompat.setExactAndAllowWhileIdle (merged here): an exact wake-up alarm,
 * or an inexact one where the app may not set exact alarms.
 **/
public final class c_2 {
    private c_2() {
    }

    public static void j(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }
}
