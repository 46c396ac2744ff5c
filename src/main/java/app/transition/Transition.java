/*
 * Records values for each view of a view tree and plays the animators that a subclass builds from
 * them, reporting the start and the end to the listeners. playTransition walks the scene root
 * depth first and fills mStartValues or mEndValues, one map per side, keyed by view. Subclasses do
 * the capture itself and turn matched start and end values into animators in mAnimators. play runs
 * only what is already in mAnimators and applies this transition's settings to each animator; a
 * shared counter fires end once the last animator finishes. clone gives a copy with its own lists
 * and empty maps, so one configured transition can run several times without the runs affecting
 * each other.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValuesMaps;
import androidx.transition.PathMotion;

import java.util.ArrayList;

/**
 * Base of the transitions. It holds the settings a TransitionSet passes on (duration, start delay,
 * interpolator, path motion, propagation, epicenter, targets), the listeners, the values captured
 * in one run and the animators that run plays.
 */
public abstract class Transition implements Cloneable {
    /** Key of the view centre that captureValues records when a propagation is set. */
    public static final String PROPAGATION_CENTER = "transition:propagation:center";

    /** A negative duration or delay means "not set". */
    public long mDuration = -1;
    /**
     * Same "not set" rule as mDuration, but play applies the delay only when it is above zero, so
     * both 0 and -1 leave the animator's own delay.
     */
    public long mStartDelay = -1;
    /**
     * Null leaves each animator's own interpolator in place.
     */
    public TimeInterpolator mInterpolator;
    /**
     * Not read anywhere in this class.
     */
    public PathMotion mPathMotion;
    /**
     * Set only by setPropagation and never cleared; while it is true, every captured view also
     * gets a PROPAGATION_CENTER entry.
     */
    public boolean mPropagation;
    public EpicenterCallback mEpicenterCallback;
    /** Views this transition is limited to; empty means every view. */
    public ArrayList<View> mTargets = new ArrayList<View>();
    public TransitionSet mParent;
    public ViewGroup mSceneRoot;
    /**
     * start and end walk a copy of this list, so a listener may add or remove listeners, itself
     * included, from inside its callback.
     */
    public ArrayList<TransitionListener> mListeners = new ArrayList<TransitionListener>();
    /**
     * Keyed by view; playTransition clears it before each start capture, so views that have left
     * the tree keep no stale values.
     */
    public TransitionValuesMaps mStartValues = new TransitionValuesMaps();
    public TransitionValuesMaps mEndValues = new TransitionValuesMaps();
    /** Animators made by createAnimators and run by play. */
    public ArrayList<Animator> mAnimators = new ArrayList<Animator>();
    /**
     * Counts down from mAnimators.size(); end is reported when it reaches zero.
     */
    public int mRunningAnimators;

    /** Hears when a transition starts and when it ends (also when it was canceled). */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    /** Gives the epicenter of a transition; the transitions here only store it and pass it on. */
    public static class EpicenterCallback {
    }

    public void setStartDelay(long startDelay) {
        mStartDelay = startDelay;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        mPathMotion = pathMotion;
    }

    public void setPropagation() {
        mPropagation = true;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        mEpicenterCallback = epicenterCallback;
    }

    public void setSceneRoot(ViewGroup sceneRoot) {
        mSceneRoot = sceneRoot;
    }

    public void addTarget(View target) {
        // Duplicates are kept. Since remove drops only the first match, a view added twice is
        // still a target after one removeTarget.
        mTargets.add(target);
    }

    public void removeTarget(View target) {
        mTargets.remove(target);
    }

    public void addListener(TransitionListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        mListeners.remove(listener);
    }

    public boolean isValidTarget(View view) {
        // An empty list matches every view, so the first addTarget narrows the transition from all
        // views to the listed ones.
        return mTargets.isEmpty() || mTargets.contains(view);
    }

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Captures the values a propagation needs: the view's centre in its window. */
    public void captureValues(TransitionValues transitionValues) {
        // Worked example: a view at window position (100, 200) with size 51 x 30 gets centre (125,
        // 215), because integer division rounds 51 / 2 down to 25.
        if (mPropagation) {
            View view = transitionValues.view;
            int[] location = new int[2];
            view.getLocationInWindow(location);
            transitionValues.values.put(PROPAGATION_CENTER, new Point(
                    location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2));
        }
    }

    /**
     * Adds to mAnimators an animator for each matched pair of start and end values (the two lists
     * have the same length; an element is null where the view has no values on that side).
     */
    public abstract void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                                         TransitionValuesMaps endValues, ArrayList startValuesList,
                                         ArrayList endValuesList);

    /**
     * Captures the start values (start true) or the end values of every valid view under the
     * root, the root included. Nothing is played here.
     */
    public void playTransition(ViewGroup sceneRoot, boolean start) {
        (start ? mStartValues : mEndValues).clear();
        // Only the map for the side being captured is cleared, so a start capture leaves the
        // previous end values in place until the end capture runs.
        captureHierarchy(sceneRoot, start);
    }

    /**
     * Pre-order recursion. A view that is not a valid target is skipped, but its children are
     * still visited, so a target nested inside an untargeted group is still captured.
     */
    private void captureHierarchy(View view, boolean start) {
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            // Records that this transition captured these values.
            values.targets.add(this);
            // Runs after the subclass capture, so the propagation centre is added to the same
            // values map.
            captureValues(values);
            (start ? mStartValues : mEndValues).put(view, values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /**
     * Reports the start, then runs the animators with this transition's duration, delay and
     * interpolator, and reports the end when the last one ends (at once when there is none).
     */
    public void play() {
        // Listeners always hear the start, even when nothing will animate; in that case end
        // follows at once.
        start();
        // The counter holds the full count before any animator starts, so an animator that ends
        // early cannot bring it to zero before the others have run.
        mRunningAnimators = mAnimators.size();
        if (mRunningAnimators == 0) {
            end();
            return;
        }
        // One listener is shared by all animators. It removes itself on end, so an animator reused
        // in a later run does not count down twice. Cancel also ends an animator, so cancel
        // reaches end through this listener.
        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeListener(this);
                if (--mRunningAnimators == 0) {
                    end();
                }
            }
        };
        for (Animator animator : mAnimators) {
            // Zero is applied, which makes the animator instant; only a negative value keeps the
            // animator's own duration.
            if (mDuration >= 0) {
                animator.setDuration(mDuration);
            }
            if (mStartDelay > 0) {
                animator.setStartDelay(mStartDelay);
            }
            if (mInterpolator != null) {
                animator.setInterpolator(mInterpolator);
            }
            animator.addListener(endListener);
            animator.start();
        }
    }

    public void start() {
        // Iterates a snapshot of the list, for the reason given at mListeners.
        for (TransitionListener listener : new ArrayList<TransitionListener>(mListeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void end() {
        for (TransitionListener listener : new ArrayList<TransitionListener>(mListeners)) {
            listener.onTransitionEnd(this);
        }
    }

    /** Pauses the running animators; a later cancel ends them. */
    public void pause(View sceneRoot) {
        // Pauses every animator in the list, including ones that have already ended.
        for (Animator animator : mAnimators) {
            animator.pause();
        }
    }

    /** Cancels the running animators; the transition then reports its end. */
    public void cancel() {
        // Cancelling fires the end listener, and code it calls may change mAnimators, so the loop
        // walks a copy.
        for (Animator animator : new ArrayList<Animator>(mAnimators)) {
            animator.cancel();
        }
    }

    /**
     * The copy has its own targets, listeners, captured values and animators, so running it
     * leaves this transition as it was.
     */
    @Override
    public Transition clone() {
        try {
            // super.clone copies the fields shallowly, so the interpolator, path motion, epicenter
            // callback, parent and scene root are shared with the original; only the collections
            // below are replaced.
            Transition clone = (Transition) super.clone();
            clone.mTargets = new ArrayList<View>(mTargets);
            clone.mListeners = new ArrayList<TransitionListener>(mListeners);
            // The copy gets fresh, empty maps rather than copies, so it starts with no captured
            // values.
            clone.mStartValues = new TransitionValuesMaps();
            clone.mEndValues = new TransitionValuesMaps();
            clone.mAnimators = new ArrayList<Animator>();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String toStringWithIndent(String indent) {
        String result = indent + getClass().getSimpleName() + "@"
                + Integer.toHexString(hashCode()) + ": ";
        // Only exactly -1 counts as unset here; any other negative duration or delay is printed.
        // Example: duration 300 with no delay, interpolator or targets gives "Name@hash: dur(300)
        // ".
        if (mDuration != -1) {
            result += "dur(" + mDuration + ") ";
        }
        if (mStartDelay != -1) {
            result += "dly(" + mStartDelay + ") ";
        }
        if (mInterpolator != null) {
            result += "interp(" + mInterpolator + ") ";
        }
        if (!mTargets.isEmpty()) {
            result += "tgts(" + mTargets + ")";
        }
        return result;
    }
}
