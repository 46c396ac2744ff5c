package androidx.core.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

/**
 * Stand-in for AndroidX's AlarmManagerCompat: setExactAndAllowWhileIdle sets an exact alarm, or an
 * inexact one where the app may not set exact alarms.
 **/
public final class AlarmManagerCompat {
    private AlarmManagerCompat() {
    }

    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, int type, long triggerAtMillis,
            PendingIntent operation) {
        // AndroidX asks for an exact alarm regardless and can throw SecurityException; this stub
        // falls back to an inexact one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(type, triggerAtMillis, operation);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
        } else {
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
