package chart;

import android.content.res.Resources;

/**
 * Stand-in for the chart library's size helper.
 **/
public final class Dimensions {
    private Dimensions() {
    }

    /** Converts density-independent pixels to pixels on this display. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
