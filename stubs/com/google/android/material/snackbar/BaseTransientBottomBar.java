package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's BaseTransientBottomBar: a bar shown at the bottom of a screen's content
 * for a while, then removed; it can also be dismissed early.
 **/
public abstract class BaseTransientBottomBar {
    /** Dismiss events: the time ran out, or dismiss() was called (1, the action, comes from outside). */
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;
    public static final long DURATION_MS = 2750;

    /** The parent the bar is shown in. */
    public final ViewGroup parent;
    /** The bar's root view. */
    public final ViewGroup view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismissWith(DISMISS_EVENT_TIMEOUT);

    protected BaseTransientBottomBar(ViewGroup parent, ViewGroup view) {
        this.parent = parent;
        this.view = view;
    }

    /** The parent to show a bar for this view in: the screen's content frame, or the nearest frame. */
    public static ViewGroup findParent(View view) {
        // Only frame layouts count here, whereas Material first takes any CoordinatorLayout it
        // meets on the way up.
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    /** Shows the bar at the bottom of its parent and dismisses it after DURATION_MS. */
    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
        }
        handler.removeCallbacks(timeout);
        // Every bar lasts 2750 ms and bars are not queued, so two can show at once, while Material
        // shows them one at a time.
        handler.postDelayed(timeout, DURATION_MS);
    }

    public void dismiss() {
        dismissWith(DISMISS_EVENT_MANUAL);
    }

    /** Removes the bar if it is shown; nothing here listens for the event. */
    public void dismissWith(int event) {
        handler.removeCallbacks(timeout);
        // Removal happens at once, with no exit animation, unlike Material's animated dismiss.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
