package com.bumptech.glide;

import chart.EasingCurve;

/**
 * Stand-in for a class R8 merged under this Glide name: it holds the chart's ease-in-out curve, and
 * is the type of app.transition.Transition's epicenter callback.
 **/
public class c_2 {
    /** Ease in and out: quadratic acceleration to the middle, then deceleration. */
    public static final EasingCurve k_3 = t -> t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
}
