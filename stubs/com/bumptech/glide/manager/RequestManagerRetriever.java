package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's RequestManagerRetriever: gives the request manager for a context.
 **/
public final class RequestManagerRetriever {
    /** The request manager for a context. */
    public RequestManager get(Context context) {
        return new RequestManager(context);
    }

    /** The request manager for an activity. */
    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }
}
