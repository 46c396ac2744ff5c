package z6;

import s7.Observer;

/**
 * Stand-in for the Rx-like library's single-item Observable under its short name.
 **/
public final class c_2 extends s7.k_2 {
    public final Object item;

    public c_2(Object item) {
        this.item = item;
    }

    @Override
    public void J(Observer observer) {
        observer.onSubscribe(this);
        observer.onNext(item);
        observer.onComplete();
    }
}
