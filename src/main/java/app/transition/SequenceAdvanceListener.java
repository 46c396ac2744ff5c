/*
 * Links one child to its successor: when the child ends, it starts nextTransition and then
 * unregisters itself, so it fires only once even if the child is played again.
 */
package app.transition;

/**
 * In a set played in sequence, plays the next child when the previous one ends. Kind 2 is the
 * only kind here, and the set is the one holding both children.
 */
public final class SequenceAdvanceListener extends TransitionListenerAdapter {
    public final Transition mNextTransition;

    public SequenceAdvanceListener(int kind, TransitionSet transitionSet, Transition nextTransition) {
        mNextTransition = nextTransition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        mNextTransition.play();
        transition.removeListener(this);
    }
}
