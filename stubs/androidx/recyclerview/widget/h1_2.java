package androidx.recyclerview.widget;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for RecyclerView.LayoutManager: places the item views into the list's rows.
 **/
public abstract class h1_2 {
    /** A switch of the real layout manager (item prefetch); rows here are all made at once. */
    public boolean h = true;

    abstract void arrange(LinearLayout rows, List<View> items);
}
