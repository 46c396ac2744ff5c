package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Stand-in for RxJava's ObservableFromArray, the array Observable: emits the items in
 * order on the calling thread; a null item ends it with an error.
 **/
public final class ObservableFromArray extends Observable {
    public final Object[] items;

    public ObservableFromArray(Object[] items) {
        this.items = items;
    }

    @Override
    public void subscribeActual(Observer observer) {
        observer.onSubscribe(this);
        // Every item is emitted with no disposal check, whereas RxJava's version stops early once
        // the observer disposes.
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                observer.onError(new NullPointerException("The element at index " + i + " is null"));
                return;
            }
            observer.onNext(items[i]);
        }
        observer.onComplete();
    }
}
