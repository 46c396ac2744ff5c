/*
 * Picks, once when the class loads, a bounds implementation suited to the device API level and
 * routes setLeftTopRightBottom through it. It also builds a shared property for transition alpha.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.transition.ViewUtilsProperty;

public abstract class ViewBoundsUtils {

    public static final ViewBoundsImpl impl;

    public static final ViewUtilsProperty translationAlphaProperty;

    static {
        // The checks run from the newest API level down, so a device gets the most specific class
        // its level allows; API 26, for example, gets ViewBoundsImplApi23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewBoundsImplApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new ViewBoundsImplApi23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewBoundsImplApi22();
        } else {
            impl = new ViewBoundsImpl();
        }
        translationAlphaProperty = new ViewUtilsProperty(ViewUtilsProperty.TRANSITION_ALPHA, Float.class, "translationAlpha");
        new ViewUtilsProperty(ViewUtilsProperty.CLIP_BOUNDS, Rect.class, "clipBounds");
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Every call goes through the one impl chosen in the static block.
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
