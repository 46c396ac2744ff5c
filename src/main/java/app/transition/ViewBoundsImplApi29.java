/*
 * Replaces the reflective lookup with the now public single call, which sets all four edges in one
 * step.
 */
package app.transition;

import android.view.View;

/**
 * From API 29 View.setLeftTopRightBottom is public and is called directly.
 */
public class ViewBoundsImplApi29 extends ViewBoundsImplApi23 {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
