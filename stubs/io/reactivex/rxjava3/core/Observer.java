/*
 * Untyped here, whereas RxJava's Observer is generic and its onSubscribe takes a Disposable.
 */
package io.reactivex.rxjava3.core;

/**
 * Stand-in for RxJava's Observer: receives a source's items, then its end.
 **/
public interface Observer {
    /** Called first, with the source that is subscribed to. */
    void onSubscribe(Object disposable);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
