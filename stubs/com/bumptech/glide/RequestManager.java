package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's RequestManager: starts requests for images of one context.
 **/
public final class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for the drawable resource with this id. */
    public RequestBuilder load(Integer drawableResId) {
        return new RequestBuilder(context, drawableResId);
    }
}
