package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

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
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /** Mode: fixed (tabs share the width). */
    public int mode = MODE_FIXED;
    /** Tab gravity: fill. */
    public int tabGravity = GRAVITY_FILL;
    /** The strip holding the tab views. */
    public final LinearLayout slidingTabIndicator;
    /** The listeners told of tab selection. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public Tab selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        slidingTabIndicator = new Strip(context);
        addView(slidingTabIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A new tab of this layout, not yet added; a click on its view selects it. */
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    /** Selects the tab: marks its view, moves the indicator and tells the listeners. */
    public void selectTab(Tab tab) {
        Tab old = selectedTab;
        // When no tab is selected and null is passed, this stub still calls onTabReselected(null),
        // whereas Material's TabLayout reports a reselect only for a non-null tab.
        if (old == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        indicatorPosition = tab == null ? -1 : tab.position;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
            each.view.setActivated(each == tab);
        }
        // The indicator jumps straight to the new tab here, whereas Material's TabLayout animates
        // it there.
        slidingTabIndicator.invalidate();
        // Each listener here gets onTabUnselected and then onTabSelected before the next listener
        // is told, whereas Material's TabLayout first tells every listener of the unselect and
        // only then tells them of the select.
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
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Stand-in for TabLayout.Tab: one tab's text, position, layout and view. */
    public static final class Tab {
        /** The position of a tab not yet added. */
        public static final int INVALID_POSITION = -1;

        public CharSequence text;
        public CharSequence contentDescription;
        public int position = INVALID_POSITION;
        public TabLayout parent;
        public TabView view;
    }

    /** Stand-in for TabLayout.TabView: shows a tab's text; the selected tab's text is coloured. */
    public static final class TabView extends LinearLayout {
        public final Tab tab;
        public final TextView textView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
            setClickable(true);
            textView = new TextView(context);
            textView.setAllCaps(true);
            addView(textView);
            setSelected(false);
        }

        /** Shows the tab's current text. */
        public void update() {
            textView.setText(tab.text);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (textView != null) {
                // These colours are fixed in this stub, whereas Material's TabView takes them from
                // the tabTextColors style attribute.
                textView.setTextColor(selected ? 0xFF33B5E5 : Color.GRAY);
            }
        }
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
            if (selectedTab == null) {
                return;
            }
            View view = selectedTab.view;
            float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), paint);
        }
    }
}
