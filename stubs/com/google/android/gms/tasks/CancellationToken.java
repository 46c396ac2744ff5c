package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' CancellationToken: lets a call learn that its caller canceled it.
 */
public abstract class CancellationToken {

    /** Runs the listener once cancellation is requested (at once if it already was). */
    public abstract void onCanceledRequested(Continuation listener);
}
