/*
 * Writes the four edges one call at a time, so between the calls the frame mixes new and old
 * edges.
 */
package app.transition;

import android.view.View;

/**
 * Sets a view's frame without a layout pass, through its four edge setters (below API 22).
 */
public class ViewBoundsImpl {
    /**
     * left and top are set before right and bottom; each setter works against the edges already
     * set.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
