/*
 * Registered on the scene root as both a pre-draw listener and an attach-state listener, it acts
 * only once. Whichever of onPreDraw or onViewDetachedFromWindow runs first calls finishPending,
 * which removes both registrations. It shares state with TransitionManager through the pending set
 * and the running-transitions map, both keyed by scene root.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Runs a delayed transition on the next frame of its scene root: the root leaves the pending set,
 * the transitions paused on it end, and the transition captures the end state, creates its
 * animators and plays, listed as running on the root until it ends. If the root is detached
 * first, the transition is dropped.
 */
public final class MultiListener
        implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup mSceneRoot;
    public final Transition mTransition;

    public MultiListener(ViewGroup sceneRoot, Transition transition) {
        mSceneRoot = sceneRoot;
        mTransition = transition;
    }

    // Takes the listeners and the pending entry away and ends the transitions paused on the root.
    // Returns the root's running list, or null when the root was no longer pending.
    private ArrayList<Transition> finishPending() {
        mSceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        mSceneRoot.removeOnAttachStateChangeListener(this);
        // Returns null when the root is no longer in the pending set, so only the first caller for
        // that root goes on.
        if (!TransitionManager.sPendingTransitions.remove(mSceneRoot)) {
            return null;
        }
        ArrayMap<ViewGroup, ArrayList<?>> runningTransitions = TransitionManager.getRunningTransitions();
        // The list is created on demand and kept in the map, so the end listener added in
        // onPreDraw removes from this same list.
        ArrayList<Transition> running = (ArrayList<Transition>) runningTransitions.get(mSceneRoot);
        if (running == null) {
            running = new ArrayList<Transition>();
            runningTransitions.put(mSceneRoot, running);
        }
        // A copy is walked because ended transitions are removed from running by their end
        // listeners.
        for (Transition previous : new ArrayList<Transition>(running)) {
            previous.cancel();
        }
        return running;
    }

    @Override
    public boolean onPreDraw() {
        final ArrayList<Transition> running = finishPending();
        if (running == null) {
            return true;
        }
        running.add(mTransition);
        mTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                running.remove(transition);
                // The listener removes itself, so a later run of the transition does not touch
                // this list.
                transition.removeListener(this);
            }
        });
        mTransition.playTransition(mSceneRoot, false);
        // Pairs the start and end values of each view, in the order the views were captured.
        LinkedHashSet<View> views = new LinkedHashSet<View>(mTransition.mStartValues.keySet());
        views.addAll(mTransition.mEndValues.keySet());
        // Example: start values for A and B and end values for B and C give views A, B, C, start
        // values A, B, null and end values null, B, C.
        ArrayList<Object> startValuesList = new ArrayList<Object>();
        ArrayList<Object> endValuesList = new ArrayList<Object>();
        for (View view : views) {
            startValuesList.add(mTransition.mStartValues.get(view));
            endValuesList.add(mTransition.mEndValues.get(view));
        }
        mTransition.createAnimators(mSceneRoot, mTransition.mStartValues, mTransition.mEndValues,
                startValuesList, endValuesList);
        mTransition.play();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The root leaves the pending set and its running transitions are canceled, but this
        // transition is never played.
        finishPending();
    }
}
