/*
 * Adds all item views at once, recycling none as AndroidX does.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for AndroidX's LinearLayoutManager: one item per row (orientation 1, vertical).
 **/
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    @Override
    void arrange(LinearLayout rows, List<View> items) {
        rows.setOrientation(orientation);
        for (View item : items) {
            rows.addView(item);
        }
    }
}
