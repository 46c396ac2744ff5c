package com.google.android.gms.tasks;

import java.util.ArrayList;

/**
 * Stand-in for Play services' task implementation. It completes at most once under its lock; the
 * listeners then run outside the lock. A task completed by writing completed and result directly
 * reads as succeeded.
 */
public final class TaskImpl extends Task {

    public final Object lock = new Object();
    public final TaskCompletionListenerQueue listenerQueue = new TaskCompletionListenerQueue();
    public boolean completed;
    public Object result;
    public boolean canceled;
    public Exception failure;

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return completed && !canceled && failure == null;
        }
    }

    @Override
    public Object getResult() {
        // Returns the field as it stands, which is null before completion or after failure, where
        // Play services' getResult throws.
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return failure;
        }
    }

    /** Runs the continuation when this task completes, or at once if it already has. */
    public void continueWith(Continuation continuation) {
        synchronized (lock) {
            if (!completed) {
                listenerQueue.add(continuation);
                return;
            }
        }
        // Continuations run synchronously, on whichever thread completes the task or registers
        // them, while Play services runs them on the main thread and returns a follow-on task.
        run(continuation);
    }

    /** Sets the result unless the task is already complete. */
    public void trySetResult(Object result) {
        complete(result, null, false);
    }

    /** Sets the failure unless the task is already complete. */
    public void trySetException(Exception exception) {
        complete(null, exception, false);
    }

    /** Cancels the task unless it is already complete. */
    public void trySetCanceled() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean cancel) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            failure = exception;
            canceled = cancel;
        }
        listenerQueue.flush(this);
    }

    /** A canceled task goes to onCanceled only; every other outcome goes to then. */
    void run(Continuation continuation) {
        // A canceled task skips then here, while Play services' continueWith calls the
        // continuation for every outcome, cancellation included.
        if (!canceled) {
            continuation.then(this);
        } else if (continuation instanceof OnCanceledListener) {
            ((OnCanceledListener) continuation).onCanceled();
        }
    }

    /**
     * Stand-in for Play services' TaskCompletionListenerQueue: the continuations waiting on a task.
     */
    public static final class TaskCompletionListenerQueue {

        private final ArrayList<Continuation> waiting = new ArrayList<>();

        synchronized void add(Continuation continuation) {
            waiting.add(continuation);
        }

        /** Runs, once, the continuations registered on the completed task. */
        public void flush(TaskImpl task) {
            ArrayList<Continuation> due;
            synchronized (this) {
                due = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Continuation continuation : due) {
                task.run(continuation);
            }
        }
    }
}
