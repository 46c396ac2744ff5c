/*
 * Shows an indeterminate ProgressBar at the top instead of AndroidX's circular progress disc.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AndroidX's SwipeRefreshLayout: pulling its child down from the top shows a spinner
 * and calls the refresh listener; setRefreshing(false) hides the spinner.
 **/
public class SwipeRefreshLayout extends FrameLayout {
    /** Stand-in for SwipeRefreshLayout.OnRefreshListener. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    final ProgressBar spinner;
    final int touchSlop;
    OnRefreshListener listener;
    float downY;
    boolean dragging;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated child, so the spinner is drawn over it.
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first colour is used, as a fixed tint, where AndroidX cycles the spinner
        // through all the colours given.
        spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /** Whether the content can still scroll up, so a downward drag scrolls it instead. */
    boolean childCanScrollUp() {
        View child = getChildAt(0);
        return child != spinner && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = event.getY() - downY > touchSlop && !childCanScrollUp()
                    && spinner.getVisibility() != View.VISIBLE;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = !childCanScrollUp() && spinner.getVisibility() != View.VISIBLE;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            // The spinner appears only after release past 64dp, where AndroidX shows it following
            // the finger during the drag.
            if (event.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        return true;
    }
}
