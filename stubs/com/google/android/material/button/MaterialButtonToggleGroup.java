package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

/**
 * Stand-in for Material's MaterialButtonToggleGroup with single selection: a row of buttons of
 * which one is checked. A tap checks that button, unchecks the others and tells the listeners in
 * d the checked id.
 **/
public final class MaterialButtonToggleGroup extends LinearLayout {
    /** The listeners told of each newly checked button. */
    public final LinkedHashSet<r4.e_2> d = new LinkedHashSet<>();

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCheckedStateForView(v.getId(), true));
        showChecked(child, false);
    }

    /** Checks (or unchecks) the button with this id; checking unchecks the others. */
    public void setCheckedStateForView(int buttonId, boolean checked) {
        View button = findViewById(buttonId);
        if (button == null || button.isSelected() == checked) {
            return;
        }
        if (!checked) {
            showChecked(button, false);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            showChecked(getChildAt(i), getChildAt(i) == button);
        }
        for (r4.e_2 listener : d) {
            listener.a(buttonId);
        }
    }

    private static void showChecked(View button, boolean checked) {
        button.setSelected(checked);
        button.setAlpha(checked ? 1f : 0.6f);
    }
}
