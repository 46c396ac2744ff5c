package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's entry point under its short name.
 **/
public final class b_2 {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private b_2() {
    }

    /** The retriever that hands out request managers for contexts and activities. */
    public static RequestManagerRetriever b(Context context) {
        return RETRIEVER;
    }
}
