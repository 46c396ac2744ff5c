/*
 * Groups child transitions and runs them as one. Properties set on the set are copied to current
 * children and, through mChangeFlags, to children added later. Capture, target, pause, cancel and
 * scene-root calls are forwarded to the children. play either starts every child at once or, when
 * ordered sequentially, attaches to each child a SequenceAdvanceListener carrying the next child
 * and plays only the first. A TransitionSetListener on every child counts mPendingChildCount down
 * to start and end the set, and clone copies the child list so that each cloned child points back
 * to the new set.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValuesMaps;
import androidx.transition.PathMotion;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    /**
     * Children of the current play that have not yet ended; play sets it to the child count, and
     * TransitionSetListener decrements it and ends the set at zero.
     */
    public int mPendingChildCount;
    /**
     * setOrdering accepts only these two values; anything else throws.
     */
    private static final int ORDERING_TOGETHER = 0;
    private static final int ORDERING_SEQUENTIAL = 1;

    public ArrayList<Transition> mTransitions = new ArrayList<Transition>();
    /**
     * True plays all children at once, false one after another; setOrdering switches it.
     */
    public boolean mPlayTogether = true;
    /**
     * Keeps start from being called more than once during a play; it is reset when the last child
     * ends.
     */
    public boolean started = false;
    /**
     * Bit set of the FLAG_CHANGE_ values below, recording which properties addTransition copies to
     * a new child; after setInterpolator and setEpicenterCallback it is 1 | 8 = 9.
     */
    public int mChangeFlags = 0;

    private static final int FLAG_CHANGE_INTERPOLATOR = 1;
    private static final int FLAG_CHANGE_PROPAGATION = 2;
    private static final int FLAG_CHANGE_PATH_MOTION = 4;
    private static final int FLAG_CHANGE_EPICENTER = 8;

    // Adds a child transition and applies the properties already set on this set to it
    public final void addTransition(Transition transition) {
        mTransitions.add(transition);
        transition.mParent = this;
        // Duration has no flag: a non-negative mDuration is copied and a negative one is not.
        if (mDuration >= 0) {
            transition.setDuration(mDuration);
        }
        if ((mChangeFlags & FLAG_CHANGE_INTERPOLATOR) != 0) {
            transition.setInterpolator(mInterpolator);
        }
        if ((mChangeFlags & FLAG_CHANGE_PROPAGATION) != 0) {
            // setPropagation takes no argument, so only the call itself is passed on.
            transition.setPropagation();
        }
        if ((mChangeFlags & FLAG_CHANGE_PATH_MOTION) != 0) {
            transition.setPathMotion(mPathMotion);
        }
        if ((mChangeFlags & FLAG_CHANGE_EPICENTER) != 0) {
            transition.setEpicenterCallback(mEpicenterCallback);
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only the set's own delay is stored here; createAnimators later adds it to the children.
        mStartDelay = startDelay;
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        mEpicenterCallback = epicenterCallback;
        // The flag lets addTransition give the same callback to children added later.
        mChangeFlags |= FLAG_CHANGE_EPICENTER;
        final int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        // applyInterpolator also records the flag, so later children get the interpolator too.
        applyInterpolator(interpolator);
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        mChangeFlags |= FLAG_CHANGE_PATH_MOTION;
        if (mTransitions != null) {
            for (int i = 0; i < mTransitions.size(); i++) {
                mTransitions.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setPropagation() {
        mChangeFlags |= FLAG_CHANGE_PROPAGATION;
        final int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).setPropagation();
        }
    }

    @Override
    public final void setDuration(long duration) {
        applyDuration(duration);
    }

    // Stores the duration and passes a non-negative one on to every child
    public final void applyDuration(long duration) {
        mDuration = duration;
        // A negative duration is still stored on the set but not pushed down; for example, -1
        // leaves each child's own duration in place.
        if (duration >= 0) {
            ArrayList<Transition> transitions = mTransitions;
            if (transitions != null) {
                final int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    mTransitions.get(i).setDuration(duration);
                }
            }
        }
    }

    // Passes the interpolator on to every child before storing it
    public final void applyInterpolator(TimeInterpolator interpolator) {
        // The flag is raised before the loop, and mInterpolator is stored after it, where
        // addTransition reads it for later children.
        mChangeFlags |= FLAG_CHANGE_INTERPOLATOR;
        ArrayList<Transition> transitions = mTransitions;
        if (transitions != null) {
            final int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                mTransitions.get(i).setInterpolator(interpolator);
            }
        }
        mInterpolator = interpolator;
    }

    @Override
    public final String toStringWithIndent(String indent) {
        String result = super.toStringWithIndent(indent);
        for (int i = 0; i < mTransitions.size(); i++) {
            // Each nesting level adds two spaces, so the children of a set nested in a set are
            // printed four spaces in.
            result += "\n" + mTransitions.get(i).toStringWithIndent(indent + "  ");
        }
        return result;
    }

    public final void setOrdering(int ordering) {
        switch (ordering) {
            case TransitionSet.ORDERING_SEQUENTIAL:
                mPlayTogether = false;
                break;
            case TransitionSet.ORDERING_TOGETHER:
                mPlayTogether = true;
                break;
            default:
                // For example, setOrdering(2) ends here.
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
    }

    @Override
    public final void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View target) {
        // The target is added to every current child as well as to the set's own list.
        for (int i = 0; i < mTransitions.size(); i++) {
            mTransitions.get(i).addTarget(target);
        }
        mTargets.add(target);
    }

    @Override
    public final void cancel() {
        // The set cancels itself first, then each child in list order.
        super.cancel();
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).cancel();
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A view must pass the set's own target check and then each child's; every child that
        // captures it is added to transitionValues.targets.
        if (isValidTarget(view)) {
            for (Transition child : mTransitions) {
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Unlike start and end capture, this forwards to every child with no target check and
        // records nothing in targets.
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition child : mTransitions) {
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public final void setSceneRoot(ViewGroup sceneRoot) {
        super.setSceneRoot(sceneRoot);
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).setSceneRoot(sceneRoot);
        }
    }

    @Override
    public final Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // A new list is made so the clone shares no children with the original; each child is
        // cloned and re-parented to the clone.
        clone.mTransitions = new ArrayList<Transition>();
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = mTransitions.get(i).clone();
            clone.mTransitions.add(childClone);
            childClone.mParent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                                   TransitionValuesMaps endValues, ArrayList startValuesList,
                                   ArrayList endValuesList) {
        // Example: with a set delay of 100 and children whose delays are 0 and 50, playing
        // together gives 100 and 150; played in sequence, only the first child changes, to 100.
        long startDelay = mStartDelay;
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childTransition = mTransitions.get(i);
            // The set's start delay is added to every child when playing together,
            // otherwise only to the first child.
            if (startDelay > 0 && (mPlayTogether || i == 0)) {
                long childStartDelay = childTransition.mStartDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            childTransition.createAnimators(sceneRoot, startValues, endValues,
                    startValuesList, endValuesList);
        }
    }

    @Override
    public final void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = mTransitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            mTransitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < mTransitions.size(); i++) {
            mTransitions.get(i).removeTarget(target);
        }
        mTargets.remove(target);
    }

    @Override
    public final void play() {
        // With no children, start and end are each called once at once, so the set still completes
        // a run.
        if (mTransitions.isEmpty()) {
            start();
            end();
            return;
        }
        // One shared listener lets the set start when its first child starts and end when the
        // count reaches zero.
        TransitionSetListener listener = new TransitionSetListener(this);
        for (Transition child : mTransitions) {
            child.addListener(listener);
        }
        // The count is set before any child plays, so a child that ends early decrements a count
        // that is already in place.
        mPendingChildCount = mTransitions.size();

        if (!mPlayTogether) {
            // Example with children A, B and C: A gets a listener holding B, B one holding C, and
            // only A is played below.
            for (int i = 1; i < mTransitions.size(); ++i) {
                Transition previousTransition = mTransitions.get(i - 1);
                Transition nextTransition = mTransitions.get(i);
                previousTransition.addListener(new SequenceAdvanceListener(2, this, nextTransition));
            }
            Transition firstTransition = mTransitions.get(0);
            if (firstTransition != null) {
                firstTransition.play();
            }
        } else {
            // In the together order every child is played here, in list order.
            for (Transition child : mTransitions) {
                child.play();
            }
        }
    }
}
