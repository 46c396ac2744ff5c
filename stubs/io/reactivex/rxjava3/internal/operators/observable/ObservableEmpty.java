package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Stand-in for RxJava's ObservableEmpty, the empty Observable: completes at once.
 **/
public final class ObservableEmpty extends Observable {
    public static final ObservableEmpty INSTANCE = new ObservableEmpty();

    @Override
    public void subscribeActual(Observer observer) {
        // This stub passes itself as the disposable, whereas RxJava passes
        // EmptyDisposable.INSTANCE.
        observer.onSubscribe(this);
        observer.onComplete();
    }
}
