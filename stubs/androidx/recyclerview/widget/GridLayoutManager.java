/*
 * Every item takes one equal-width column, with no SpanSizeLookup for wider items as AndroidX
 * offers.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for AndroidX's GridLayoutManager: a vertical grid of spanCount equal columns.
 **/
public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    void arrange(LinearLayout rows, List<View> items) {
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(rows.getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            View item = items.get(i);
            LinearLayout.LayoutParams cell =
                    new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) item.getLayoutParams());
            cell.width = 0;
            cell.weight = 1;
            row.addView(item, cell);
        }
    }
}
