package com.google.android.gms.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

/**
 * Stand-in for Play services' notifier (kind 0, the only one used) that hands a
 * location availability to the listener.
 */
public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {

    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability availability, int kind) {
        this.availability = availability;
    }

    @Override
    public void notifyListener(Object listener) {
        ((LocationCallback) listener).onLocationAvailability(availability);
    }
}
