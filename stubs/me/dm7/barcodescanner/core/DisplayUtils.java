package me.dm7.barcodescanner.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Stand-in for the barcode scanner library's DisplayUtils: the screen orientation.
 **/
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The screen orientation from the default display's size: portrait, landscape or square. */
    @SuppressWarnings("deprecation")
    public static int getScreenOrientation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        if (size.x == size.y) {
            return Configuration.ORIENTATION_SQUARE;
        }
        return size.x < size.y ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }
}
