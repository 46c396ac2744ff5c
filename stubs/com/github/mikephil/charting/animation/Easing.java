package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing: its easing function type and the EaseInOutQuad curve.
 **/
public final class Easing {
    private Easing() {
    }

    /** Stand-in for Easing.EasingFunction: maps animation time 0..1 to progress 0..1. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Ease in and out: quadratic acceleration to the middle, then deceleration. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
}
