package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' TaskCompletionSource: the producer side of its task. Built with a
 * token, it cancels the task when the token is canceled.
 */
public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken token) {
        token.onCanceledRequested(canceled -> {
            task.trySetCanceled();
            return null;
        });
    }

    /** Fails the task unless it is already complete. */
    public void trySetException(Exception exception) {
        task.trySetException(exception);
    }
}
