package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;

/**
 * Stand-in for Play services' GoogleApi: a client of one API that runs calls against the client
 * its API builds.
 */
public abstract class GoogleApi {

    public final Context context;
    public final Api api;

    public GoogleApi(Context context, Api api, Api.ApiOptions.NoOptions options, Settings settings) {
        this.context = context;
        this.api = api;
    }

    /**
     * Runs the call (kind 0 reads, the only kind used) with the API's client and a new task source,
     * and returns that source's task. An error while running fails the task.
     */
    protected TaskImpl doNonListenerCall(int kind, TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            // Builds a new client for each call and runs it on the caller's thread, unlike Play
            // services, which runs it later on a connected, shared client.
            call.remoteCall.accept(api.clientBuilder.buildClient(context), source);
        } catch (RuntimeException ex) {
            source.task.trySetException(ex);
        }
        return source.task;
    }

    /**
     * Stand-in for GoogleApi.Settings: the default settings of an API client.
     */
    public static final class Settings {

        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
