package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Glide's RequestManagerRetriever: gives the request manager for a context.
 **/
public final class RequestManagerRetriever {
    /** The request manager for a context. */
    public RequestManager b(Context context) {
        return new RequestManager(context);
    }

    /** The request manager for an activity. */
    public RequestManager c(Activity activity) {
        return new RequestManager(activity);
    }
}
