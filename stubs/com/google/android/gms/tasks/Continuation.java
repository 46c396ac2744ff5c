package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Continuation: called with a task once it has completed.
 */
public interface Continuation {
    /**
     * Unlike Play services' Continuation, then is not generic and declares no checked exception.
     */
    Object then(Task task);
}
