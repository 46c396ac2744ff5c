/*
 * Settles the TaskCompletionSource's task with the answer to one current-location request. Both
 * branches use try-set calls, so if the task already has an outcome, such as a cancellation, that
 * outcome stays and this call changes nothing.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.ILocationStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationStatusCallback extends ILocationStatusCallback {

    public final TaskCompletionSource source;

    public CurrentLocationStatusCallback(TaskCompletionSource source) {
        super();
        this.source = source;
    }

    public final void onLocationStatus(Status status, Location location) {
        // A status code of 0 or below delivers the location. Any positive code fails the task with
        // an exception wrapping the status.
        if (status.statusCode <= 0) {
            source.task.trySetResult(location);
        } else {
            // The ApiException keeps the status, so callers can read the failing code from it.
            ApiException exception = new ApiException(status);
            source.task.trySetException(exception);
        }
    }
}
