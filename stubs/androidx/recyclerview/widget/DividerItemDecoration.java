/*
 * Ignores the orientation argument and draws over each row's bottom edge, where AndroidX draws in
 * onDraw beneath the items and reserves the divider's height through getItemOffsets.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's DividerItemDecoration: draws the theme's list divider at the bottom of
 * each row (the app uses the vertical orientation).
 **/
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        int height = Math.max(divider.getIntrinsicHeight(), 1);
        for (int i = 0; i < parent.rows.getChildCount(); i++) {
            View row = parent.rows.getChildAt(i);
            int bottom = parent.rows.getTop() + row.getBottom();
            divider.setBounds(parent.getPaddingLeft(), bottom - height,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(canvas);
        }
    }
}
