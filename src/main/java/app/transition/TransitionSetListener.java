package app.transition;

// Starts the TransitionSet when its first child starts and ends it
// once the last running child has ended.
public final class TransitionSetListener extends TransitionListenerAdapter {
    public final TransitionSet mTransitionSet;

    public TransitionSetListener(TransitionSet transitionSet) {
        mTransitionSet = transitionSet;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // The started flag limits start() to one call per run, however many children report a
        // start.
        if (!mTransitionSet.started) {
            mTransitionSet.start();
            mTransitionSet.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // play() sets the count to the number of children, so the set ends when the last child
        // ends.
        --mTransitionSet.mPendingChildCount;
        if (mTransitionSet.mPendingChildCount == 0) {
            // All child transitions have ended
            mTransitionSet.started = false;
            mTransitionSet.end();
        }
        // play() adds a fresh listener on every run, so removing this one keeps a later run from
        // decrementing twice.
        transition.removeListener(this);
    }
}
