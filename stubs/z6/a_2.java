package z6;

import s7.Observer;

/**
 * Stand-in for the Rx-like library's empty Observable under its short name: completes at once.
 **/
public final class a_2 extends s7.k_2 {
    public static final a_2 s = new a_2();

    @Override
    public void J(Observer observer) {
        observer.onSubscribe(this);
        observer.onComplete();
    }
}
