package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's Utils: its dp-to-pixel conversion.
 **/
public final class Utils {
    private Utils() {
    }

    /** Converts density-independent pixels to pixels on this display. */
    public static float convertDpToPixel(float dp) {
        // Uses the system display metrics, unlike MPAndroidChart, which needs Utils.init first and
        // otherwise returns dp unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
