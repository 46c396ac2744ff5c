/*
 * getCurrentLocation attaches it to the raw location task with continueWith, so then runs once
 * that task finishes and always returns null. source's task is the one the caller holds.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;

/**
 * Forwards a finished task into source's task. A location is set at most once, a failure passes
 * its exception, and cancellation cancels it.
 */
public final class ForwardingContinuation implements Continuation, OnCanceledListener {

    public final TaskCompletionSource source;

    public ForwardingContinuation(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void onCanceled() {
        // trySetCanceled leaves a task that already has an outcome unchanged.
        source.task.trySetCanceled();
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            // The cast expects the raw task's result to be a Location.
            final Location location = (Location) task.getResult();
            final TaskImpl result = source.task;
            // The check-and-set under the lock drops a result that arrives after the task is
            // already complete. Listeners are notified outside the lock.
            synchronized (result.lock) {
                if (result.completed) {
                    return null;
                }
                result.completed = true;
                result.result = location;
            }
            // Flushing runs the listeners waiting on source's task; without it they would never
            // hear of the location.
            result.listenerQueue.flush(result);
            return null;
        }
        Exception exception = task.getException();
        // A failed task is expected to carry an exception; a null one throws here instead of
        // completing source with nothing.
        Preconditions.checkNotNull(exception);
        source.trySetException(exception);
        return null;
    }
}
