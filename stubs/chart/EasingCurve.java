package chart;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the chart library's easing function: maps animation time 0..1 to progress 0..1.
 **/
public interface EasingCurve extends TimeInterpolator {
}
