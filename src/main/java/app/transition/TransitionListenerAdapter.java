/*
 * Both callbacks are empty, so a subclass overrides just the one it needs and adding it as a
 * listener has no other effect.
 */
package app.transition;

/**
 * A TransitionListener that does nothing, for listeners that need only one of its methods.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
