/*
 * Client for the connection described by LocationServices.API. getCurrentLocation builds one
 * remote call carrying the request and the token, marks it as needing the GET_CURRENT_LOCATION
 * feature, and schedules it with doNonListenerCall. When a token is given, the caller receives a
 * second task tied to that token, which ForwardingContinuation feeds from the first.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.internal.LocationFeatures;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenImpl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;

public final class FusedLocationProviderClient extends GoogleApi {
    public FusedLocationProviderClient(Context context) {
        // Uses no API options and the default GoogleApi settings.
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * An already canceled token is rejected before any work is scheduled. A null token skips both
     * this check and the wrapping below.
     */
    public Task getCurrentLocation(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
        if (cancellationToken != null) {
            TaskImpl tokenTask = ((CancellationTokenImpl) cancellationToken).task;
            boolean canceled;
            // The canceled flag is read under the token task's lock.
            synchronized (tokenTask.lock) {
                // A canceled token's task is complete, so completed stands for canceled here. A
                // cancel that comes after this check is left to the token-tied task below.
                canceled = tokenTask.completed;
            }
            if (canceled) {
                throw new IllegalArgumentException("cancellationToken may not be already canceled");
            }
        }
        // The builder only collects the remote call, the features and the key; the TaskApiCall
        // built from them on the following lines is the one that gets scheduled.
        TaskApiCall builder = new TaskApiCall();
        builder.remoteCall = new RemoteCall(this, currentLocationRequest, cancellationToken, 24, 0);
        Feature[] features = new Feature[]{LocationFeatures.GET_CURRENT_LOCATION};
        builder.features = features;
        builder.methodKey = 2415;
        TaskImpl task = doNonListenerCall(0, new TaskApiCall(builder, features, builder.autoResolveMissingFeatures, 2415));
        // With a token, the caller gets source's task instead of the raw one.
        // ForwardingContinuation forwards the raw task's location, failure or cancellation into it.
        if (cancellationToken != null) {
            TaskCompletionSource source = new TaskCompletionSource(cancellationToken);
            task.continueWith(new ForwardingContinuation(source));
            task = source.task;
        }
        // Without a token, the raw task goes back to the caller unchanged.
        return task;
    }
}
