/*
 * Records each view's frame under BOUNDS at the start and at the end. Then it gives every view
 * whose frame changed one ValueAnimator, which sets the four edges directly on each update without
 * a layout pass. createAnimators only fills mAnimators and leaves playing them to the caller.
 */
package app.transition;

import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValuesMaps;

import java.util.ArrayList;

/**
 * The transition used when none is given: it animates the frame of every view that moved or
 * changed size.
 */
public final class DefaultTransition extends Transition {
    /**
     * The key is shared by both capture passes and by createAnimators.
     */
    public static final String BOUNDS = "transition:bounds";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureBounds(transitionValues);
    }

    private static void captureBounds(TransitionValues transitionValues) {
        View view = transitionValues.view;
        transitionValues.values.put(BOUNDS,
                new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                                TransitionValuesMaps endValues, ArrayList startValuesList,
                                ArrayList endValuesList) {
        // The two lists have equal length and hold one view's start and end values at the same
        // index; a side the view lacks is null.
        for (int i = 0; i < startValuesList.size(); i++) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            // Only views this transition captured on both sides can move.
            if (start == null || end == null || !start.targets.contains(this)
                    || !end.targets.contains(this)) {
                continue;
            }
            Rect from = (Rect) start.values.get(BOUNDS);
            Rect to = (Rect) end.values.get(BOUNDS);
            // Example: a view at (0, 0, 100, 50) both times gets no animator.
            if (from.equals(to)) {
                continue;
            }
            final View view = end.view;
            // Held at its start until its animator runs, so a later or delayed one starts there.
            ViewBoundsUtils.setLeftTopRightBottom(view, from.left, from.top, from.right, from.bottom);
            // RectEvaluator moves each edge linearly. From (0, 0, 100, 100) to (100, 0, 200, 100),
            // the halfway value is (50, 0, 150, 100).
            ValueAnimator animator = ValueAnimator.ofObject(new RectEvaluator(), from, to);
            // Each listener captures its own view, so every animator moves only the view it was
            // made for.
            animator.addUpdateListener(animation -> {
                Rect frame = (Rect) animation.getAnimatedValue();
                ViewBoundsUtils.setLeftTopRightBottom(view, frame.left, frame.top, frame.right,
                        frame.bottom);
            });
            mAnimators.add(animator);
        }
    }
}
