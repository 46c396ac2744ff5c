/*
 * Stacks every page made in one FrameLayout and shows only the current one, switching at once on a
 * swipe instead of scrolling a RecyclerView with the finger as AndroidX does; pages once made are
 * never released.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ViewPager2: shows one full-size page per adapter item, moves between
 * them by a horizontal swipe or setCurrentItem, and tells the registered callbacks the page
 * selected.
 **/
public class ViewPager2 extends FrameLayout {
    /** The callbacks told of page changes. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks =
            new CompositeOnPageChangeCallback();
    final ArrayList<RecyclerView.ViewHolder> pages = new ArrayList<>();
    final int touchSlop;
    RecyclerView.Adapter adapter;
    int current;
    /** Pages this far from the current one are kept made; below 1 only the current one. */
    int offscreenPageLimit = -1;
    float downX, downY;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            pages.add(null);
        }
        showPages();
    }

    public void setOffscreenPageLimit(int limit) {
        // Any value is accepted, where AndroidX throws IllegalArgumentException for a limit below
        // 1 other than -1.
        offscreenPageLimit = limit;
        showPages();
    }

    /** Adds a callback told of each page selected. */
    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mExternalPageChangeCallbacks.mCallbacks.add(callback);
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == current || pages.isEmpty()) {
            return;
        }
        current = item;
        showPages();
        // Only onPageSelected is reported; AndroidX callbacks also get onPageScrolled and
        // onPageScrollStateChanged.
        mExternalPageChangeCallbacks.onPageSelected(item);
    }

    /** Makes and binds the pages within the limit and shows only the current one. */
    void showPages() {
        int keep = Math.max(offscreenPageLimit, 0);
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) == null && Math.abs(i - current) <= keep) {
                RecyclerView.ViewHolder page = adapter.onCreateViewHolder(this, 0);
                pages.set(i, page);
                addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                adapter.onBindViewHolder(page, i);
            }
            if (pages.get(i) != null) {
                pages.get(i).itemView.setVisibility(i == current ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            return dx > touchSlop && dx > Math.abs(event.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(dx < 0 ? current + 1 : current - 1);
            }
        }
        return true;
    }

    /** Stand-in for ViewPager2.OnPageChangeCallback. */
    public abstract static class OnPageChangeCallback {
        public abstract void onPageSelected(int position);
    }

    /** The composite callback: passes each page change to every callback in mCallbacks. */
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(position);
            }
        }
    }
}
