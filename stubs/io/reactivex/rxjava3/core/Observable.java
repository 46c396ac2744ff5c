package io.reactivex.rxjava3.core;

/**
 * Stand-in for RxJava's Observable: a source that emits items to an Observer.
 **/
public abstract class Observable {
    /** Emits this source's items to the observer, then completes it (or reports an error). */
    public abstract void subscribeActual(Observer observer);
}
