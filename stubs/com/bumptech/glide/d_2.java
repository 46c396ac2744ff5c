package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the static helpers R8 merged under this Glide name: the drawable getter of the
 * AndroidX core helpers.
 **/
public final class d_2 {
    private d_2() {
    }

    /** The drawable resource with this id, for the context's theme. */
    public static Drawable p(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
