package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Stand-in for RxJava's ObservableJust, the single-item Observable.
 **/
public final class ObservableJust extends Observable {
    public final Object item;

    public ObservableJust(Object item) {
        this.item = item;
    }

    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(this);
        // The item is emitted with no disposal check, whereas RxJava's version skips it once the
        // observer has disposed.
        observer.onNext(item);
        observer.onComplete();
    }
}
