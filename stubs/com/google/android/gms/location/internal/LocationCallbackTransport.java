package com.google.android.gms.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Stand-in for Play services' location callback transport: the ILocationCallback binder whose
 * listener holder gets the results.
 */
public final class LocationCallbackTransport extends app.location.LocationCallbackStub {

    public final ListenerHolder listenerHolder;

    public LocationCallbackTransport(ListenerHolder holder) {
        this.listenerHolder = holder;
    }
}
