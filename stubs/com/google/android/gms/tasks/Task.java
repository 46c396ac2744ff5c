package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: the outcome of an asynchronous call.
 */
public abstract class Task {

    /** Whether the task completed with a result (not failed, not canceled). */
    public abstract boolean isSuccessful();

    /** The result, once succeeded. */
    public abstract Object getResult();

    /** The failure, or null unless the task failed. */
    public abstract Exception getException();
}
