/*
 * Sets all four edges in a single reflective call when the platform has the method, and otherwise
 * falls back to the four edge setters of the base class. The method lookup runs once per process
 * and its result is kept in static fields shared by every instance.
 */
package app.transition;

import android.view.View;

import java.lang.reflect.Method;

/**
 * From API 22 the frame is set in one call to the hidden View.setLeftTopRightBottom, found once
 * by reflection; without it the edge setters are used.
 */
public class ViewBoundsImplApi22 extends ViewBoundsImpl {
    public static Method sSetLeftTopRightBottom;
    /**
     * Set once the lookup has run, whether or not it succeeded, so a missing method is looked up
     * only once and the fallback is used from then on.
     */
    public static boolean sFetched;

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (!sFetched) {
            try {
                sSetLeftTopRightBottom = View.class.getMethod("setLeftTopRightBottom",
                        int.class, int.class, int.class, int.class);
            } catch (NoSuchMethodException e) {
                sSetLeftTopRightBottom = null;
            }
            sFetched = true;
        }
        // Null here means the lookup failed; the code then goes straight to the edge setters.
        if (sSetLeftTopRightBottom != null) {
            try {
                sSetLeftTopRightBottom.invoke(view, left, top, right, bottom);
                return;
            } catch (ReflectiveOperationException e) {
                // Falls through to the edge setters.
            }
        }
        // Reached when the method is missing or when the reflective call threw.
        super.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
