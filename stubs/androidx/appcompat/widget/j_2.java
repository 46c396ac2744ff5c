package androidx.appcompat.widget;

/**
 * Stand-in for an R8-merged runnable; kind 9 (the only one used) delivers a notifier to a
 * listener holder's listener.
 */
public final class j_2 implements Runnable {

    public final t3.j_2 a;
    public final t3.j_2.Notifier b;

    public j_2(t3.j_2 holder, t3.j_2.Notifier notifier, int kind) {
        this.a = holder;
        this.b = notifier;
    }

    @Override
    public void run() {
        b.a(a.b);
    }
}
