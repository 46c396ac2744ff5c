package com.google.android.gms.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;

import app.location.CurrentLocationRequest;

import com.google.android.gms.common.api.Status;

/**
 * Plain stand-in for the Play-services location host, the device side that answers a
 * current-location request. The device's position is whatever the caller last gave to
 * {@link #setPosition}; with none the device has no fix and answers null. Answers come later, on
 * the context's main looper, as from another process.
 */
public final class LocationHost {

    private static Location position;
    private static Location last;
    private final Handler handler;

    public LocationHost(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /** Sets the device's position. */
    public static synchronized void setPosition(double latitude, double longitude) {
        position = new Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
    }

    public void getCurrentLocation(CurrentLocationRequest request, ILocationStatusCallback callback) {
        handler.post(() -> answer(request, callback));
    }

    /**
     * Priority 100, 102 and 104 take a fresh fix with accuracy 5, 100 and 3000 m; passive (105)
     * only reuses the last fix if it is no older than the max age. Coarse granularity rounds to
     * 0.01 degrees with at least 2000 m accuracy. Any other priority or granularity is an error.
     */
    private static synchronized void answer(CurrentLocationRequest request, ILocationStatusCallback callback) {
        int priority = request.priority;
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105 || request.granularity < 0 || request.granularity > 2) {
            callback.onLocationStatus(new Status(10), null);
            return;
        }
        long now = SystemClock.elapsedRealtimeNanos();
        Location fix = null;
        if (priority == 105) {
            if (last != null && (now - last.getElapsedRealtimeNanos()) / 1000000L <= request.maxAgeMillis) {
                fix = new Location(last);
            }
        } else if (position != null) {
            fix = new Location(position);
            // The accuracy is a fixed value per priority, where a real fused fix carries the
            // accuracy the device measured.
            fix.setAccuracy(priority == 100 ? 5 : priority == 102 ? 100 : 3000);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(now);
            last = new Location(fix);
        }
        if (fix != null && request.granularity == 1) {
            fix.setLatitude(Math.round(fix.getLatitude() * 100) / 100.0);
            fix.setLongitude(Math.round(fix.getLongitude() * 100) / 100.0);
            fix.setAccuracy(Math.max(fix.getAccuracy(), 2000));
        }
        callback.onLocationStatus(new Status(0), fix);
    }
}
