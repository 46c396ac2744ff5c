package z6;

import s7.Observer;

/**
 * Stand-in for the Rx-like library's array Observable under its short name: emits the items in
 * order on the calling thread; a null item ends it with an error.
 **/
public final class b_2 extends s7.k_2 {
    public final Object[] items;

    public b_2(Object[] items) {
        this.items = items;
    }

    @Override
    public void J(Observer observer) {
        observer.onSubscribe(this);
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
