package com.google.android.gms.common.api.internal;

import app.location.CurrentLocationRequest;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.internal.LocationHost;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' RemoteCall in its location role: remote call 24, which asks the
 * location client for the current location and answers into the caller's task source through
 * app.location.CurrentLocationStatusCallback.
 */
public final class RemoteCall {

    public final CurrentLocationRequest request;

    /** Remote call 24: the current location for the request. The token is the caller's side. */
    public RemoteCall(GoogleApi client, CurrentLocationRequest request, CancellationToken token, int kind, int unused) {
        this.request = request;
    }

    /** Runs the call on the client, answering into the source. */
    public void accept(Object client, TaskCompletionSource source) {
        ((LocationHost) client).getCurrentLocation(request, new app.location.CurrentLocationStatusCallback(source));
    }
}
