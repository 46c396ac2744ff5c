/*
 * Starts a delayed transition on a scene root. beginDelayedTransition marks the root as pending,
 * pauses transitions already running on it, plays a clone of the given or default transition, and
 * registers one listener for the root's attach-state and pre-draw events. getRunningTransitions
 * keeps running transitions per thread in a map held only through a weak reference, and makes a
 * new empty map once that one is gone. sPendingTransitions is shared static state; while a root is
 * listed there, further calls for it do nothing.
 */
package app.transition;

import android.view.ViewGroup;

import com.tower.attendance.free.R;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    /**
     * Used when the caller passes null; it is never played itself, only cloned.
     */
    public static final DefaultTransition sDefaultTransition = new DefaultTransition();


    // Per-thread map from scene roots to the transitions running on them.
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<?>>>> runningTransitions =
            new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<?>>>>();

    // Scene roots that have a transition pending
    public static final ArrayList<ViewGroup> sPendingTransitions = new ArrayList<ViewGroup>();

    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        // Since the root is added to the pending list right here, a second call made while it is
        // listed is ignored instead of stacking transitions.
        if (!sPendingTransitions.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
            sPendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // The clone, not the passed or shared default instance, is what is played and handed
            // to the listener.
            Transition transitionClone = transition.clone();

            // getOrDefault gives null when nothing has been recorded for this root, and the size
            // check skips an empty list.
            ArrayList<Transition> runningTransitions =
                    (ArrayList<Transition>) getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.pause(sceneRoot);
                }
            }
            if (transitionClone != null) {
                transitionClone.playTransition(sceneRoot, true);
            }
            // Scene.exit receives whatever the tag holds, which is null when no scene was stored
            // on the root.
            Scene.exit(sceneRoot.getTag(R.id.transition_current_scene));
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (transitionClone != null) {
                final Transition finalTransitionClone = transitionClone;
                final MultiListener sceneChangeSetListener =
                        new MultiListener(sceneRoot, finalTransitionClone);
                // A single MultiListener is registered for both events, tying the clone to this
                // root.
                sceneRoot.addOnAttachStateChangeListener(sceneChangeSetListener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneChangeSetListener);
            }
        }
    }
    public static ArrayMap<ViewGroup, ArrayList<?>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<?>>> runningTransitions =
                TransitionManager.runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<?>> runningTransitionsMap = null;
        if (runningTransitions != null) {
            runningTransitionsMap = runningTransitions.get();
        }
        if (runningTransitionsMap == null) {
            runningTransitionsMap = new ArrayMap<ViewGroup, ArrayList<?>>();
            // A new map is made when this thread has none or its weak reference was cleared; the
            // map survives only while something else still refers to it.
            runningTransitions = new WeakReference<ArrayMap<ViewGroup, ArrayList<?>>>(runningTransitionsMap);
            TransitionManager.runningTransitions.set(runningTransitions);
        }
        return runningTransitionsMap;
    }
}
