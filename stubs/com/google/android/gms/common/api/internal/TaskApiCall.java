package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for Play services' TaskApiCall and its builder (one name): the remote call and its
 * autoResolveMissingFeatures flag. The caller sets the features and method key on the builder;
 * nothing reads them.
 */
public final class TaskApiCall {

    public RemoteCall remoteCall;
    public Feature[] features;
    public boolean autoResolveMissingFeatures;
    public int methodKey;

    public TaskApiCall() {
    }

    public TaskApiCall(TaskApiCall builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }
}
