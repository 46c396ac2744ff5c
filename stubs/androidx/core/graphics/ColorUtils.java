package androidx.core.graphics;

import android.graphics.Color;

/**
 * Stand-in for AndroidX's ColorUtils: calculateLuminance.
 **/
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The relative luminance of an sRGB colour, 0 (black) to 1 (white). */
    public static double calculateLuminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color))
                + 0.0722 * linear(Color.blue(color));
    }

    static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
