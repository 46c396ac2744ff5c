/*
 * Makes and binds a holder for every item at once and keeps them all, unlike AndroidX, which
 * creates only the rows in view and recycles them as it scrolls.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView: a vertically scrolling list that shows one row per item of
 * its adapter, arranged by its layout manager (a list or a grid), and rebinds rows when the
 * adapter reports changes.
 **/
public class RecyclerView extends ScrollView {
    /** Holds the rows; the layout manager puts the item views into it. */
    final LinearLayout rows;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    Adapter adapter;
    LayoutManager layout;
    ItemAnimator animator;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // An adapter reports to only one view at a time here, where AndroidX lets one adapter
            // notify several RecyclerViews through registered observers.
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
        }
        holders.clear();
        refresh();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        refresh();
    }

    /** A hint that changes of the items do not change this view's size. */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        this.animator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** Makes a row for every item (reusing the rows there are), binds them all and lays them out. */
    void refresh() {
        int count = adapter == null || layout == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                // The view type is always 0 here, since this Adapter has no getItemViewType,
                // whereas AndroidX passes the type getItemViewType returns for the position.
                holders.add(adapter.onCreateViewHolder(this, 0));
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
        arrange();
    }

    void arrange() {
        rows.removeAllViews();
        ArrayList<View> items = new ArrayList<>();
        for (ViewHolder holder : holders) {
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            items.add(holder.itemView);
        }
        if (layout != null) {
            layout.arrange(rows, items);
        }
    }

    void removed(int position) {
        if (position >= 0 && position < holders.size()) {
            holders.remove(position);
            arrange();
        }
    }

    void changed(int start, int count) {
        // Rebinds at once inside the notify call, where AndroidX defers the rebind to its next
        // layout pass.
        for (int position = Math.max(start, 0); position < Math.min(start + count, holders.size()); position++) {
            adapter.onBindViewHolder(holders.get(position), position);
            if (animator != null) {
                animator.animateChange(holders.get(position));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    /** Stand-in for RecyclerView.Adapter: the items, their row views and the change reports. */
    public abstract static class Adapter {
        RecyclerView owner;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.refresh();
            }
        }

        public final void notifyItemRemoved(int position) {
            if (owner != null) {
                owner.removed(position);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (owner != null) {
                owner.changed(positionStart, itemCount);
            }
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: places the item views into the list's rows. */
    public abstract static class LayoutManager {
        /** Whether items are prefetched; rows here are all made at once. */
        public boolean mItemPrefetchEnabled = true;

        abstract void arrange(LinearLayout rows, List<View> items);
    }

    /** Stand-in for RecyclerView.ViewHolder: one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Stand-in for RecyclerView.ItemDecoration: draws over the rows. */
    public abstract static class ItemDecoration {
        public abstract void onDrawOver(Canvas canvas, RecyclerView parent);
    }

    /** Stand-in for RecyclerView.ItemAnimator: animates a row whose item changed. */
    public abstract static class ItemAnimator {
        public abstract void animateChange(ViewHolder holder);
    }
}
