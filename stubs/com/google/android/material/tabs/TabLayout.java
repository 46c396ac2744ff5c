package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.TabEntry;
import tabs.TabEntryView;

/**
 * Stand-in for Material's TabLayout: a row of tabs with a line under the selected one. Callers
 * add tabs themselves (into tabs and the strip slidingTabIndicator); selectTab(tab) selects one and
 * tells the listeners in selectedListeners.
 **/
public final class TabLayout extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    /** Position of the tab the indicator is under, or -1. */
    public int indicatorPosition = -1;
    /** The tabs, in order. */
    public final ArrayList<TabEntry> tabs = new ArrayList<>();
    /** Mode: fixed (tabs share the width). */
    public int mode = MODE_FIXED;
    /** Tab gravity: fill. */
    public int tabGravity = GRAVITY_FILL;
    /** The strip holding the tab views. */
    public final LinearLayout slidingTabIndicator;
    /** The listeners told of tab selection. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public TabEntry selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        slidingTabIndicator = new Strip(context);
        addView(slidingTabIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A new tab of this layout, not yet added; a click on its view selects it. */
    public TabEntry newTab() {
        TabEntry tab = new TabEntry();
        tab.parent = this;
        tab.view = new TabEntryView(getContext(), tab);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    /** Selects the tab: marks its view, moves the indicator and tells the listeners. */
    public void selectTab(TabEntry tab) {
        TabEntry old = selected;
        if (old == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        indicatorPosition = tab == null ? -1 : tab.position;
        for (TabEntry each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setActivated(each == tab);
        }
        slidingTabIndicator.invalidate();
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            if (tab != null) {
                listener.onTabSelected(tab);
            }
        }
    }

    /** Sets the tab gravity; with fixed mode and fill the tabs share the width equally. */
    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        boolean fill = mode == MODE_FIXED && tabGravity == GRAVITY_FILL;
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slidingTabIndicator.getChildAt(i).getLayoutParams();
            params.width = fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.weight = fill ? 1f : 0f;
        }
        slidingTabIndicator.requestLayout();
    }

    /** Told when a tab is selected, unselected or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabEntry tab);

        void onTabUnselected(TabEntry tab);

        void onTabReselected(TabEntry tab);
    }

    /** The tab strip; draws the indicator under the selected tab. */
    private final class Strip extends LinearLayout {
        private final Paint paint = new Paint();

        Strip(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0xFF33B5E5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected == null) {
                return;
            }
            View view = selected.view;
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), paint);
        }
    }
}
