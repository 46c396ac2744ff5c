package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' cancellation token implementation (the token a
 * CancellationTokenSource hands out). Its task completes when cancellation is requested, so
 * task.completed means canceled.
 */
public final class CancellationTokenImpl extends CancellationToken {

    public final TaskImpl task = new TaskImpl();

    /** Requests cancellation. */
    public void cancel() {
        task.trySetResult(null);
    }

    @Override
    public void onCanceledRequested(Continuation listener) {
        task.continueWith(listener);
    }
}
