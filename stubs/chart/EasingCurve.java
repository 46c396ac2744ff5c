package chart;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the chart library's easing function: maps animation time 0..1 to progress 0..1.
 **/
public interface EasingCurve extends TimeInterpolator {
    /** Ease in and out: quadratic acceleration to the middle, then deceleration. */
    EasingCurve EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
}
