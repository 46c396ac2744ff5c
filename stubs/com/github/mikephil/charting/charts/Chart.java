package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;

/**
 * Stand-in for MPAndroidChart's Chart, the base chart view: holds the chart animator, whose
 * frames redraw this view.
 **/
public abstract class Chart extends View {
    public final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
