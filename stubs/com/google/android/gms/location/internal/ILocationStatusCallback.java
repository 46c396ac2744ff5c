package com.google.android.gms.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' status-and-location callback base (ILocationStatusCallback): the
 * host answers a current-location request through onLocationStatus.
 */
public abstract class ILocationStatusCallback {

    public abstract void onLocationStatus(Status status, Location location);
}
