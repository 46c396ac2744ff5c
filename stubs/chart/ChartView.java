package chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the chart library's base chart view: holds the phase animator, whose frames
 * redraw this view.
 **/
public abstract class ChartView extends View {
    public final PhaseAnimator animator = new PhaseAnimator(animation -> postInvalidate());

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
