package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Stand-in for Glide's entry point: gives the request manager for a context or an activity.
 **/
public final class Glide {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private Glide() {
    }

    /** The retriever that hands out request managers for contexts and activities. */
    private static RequestManagerRetriever getRetriever(Context context) {
        return RETRIEVER;
    }

    /** The request manager for a context. */
    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }

    /** The request manager for an activity. */
    public static RequestManager with(Activity activity) {
        return getRetriever(activity).get(activity);
    }
}
