package chart;

import android.animation.ValueAnimator;

/**
 * Stand-in for the chart library's animator state: the Y phase (0..1) a chart scales its drawing
 * by. ObjectAnimator drives it through setPhaseY; updateListener redraws the chart on each frame.
 **/
public final class PhaseAnimator {
    public float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
