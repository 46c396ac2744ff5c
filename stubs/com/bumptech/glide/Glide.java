package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's entry point: gives the request manager for a context.
 **/
public final class Glide {
    private Glide() {
    }

    /** The request manager for a context. */
    public static RequestManager with(Context context) {
        // Builds a new manager on every call, unlike Glide, which reuses one per context or
        // lifecycle.
        return new RequestManager(context);
    }
}
