package t3;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' ListenerHolder: a listener b and the executor a it is called on.
 */
public final class j_2 {

    public final Executor a;
    public final Object b;

    public j_2(Executor executor, Object listener) {
        this.a = executor;
        this.b = listener;
    }

    /**
     * Stand-in for ListenerHolder.Notifier: one notification for a listener.
     */
    public interface Notifier {
        void a(Object listener);
    }
}
