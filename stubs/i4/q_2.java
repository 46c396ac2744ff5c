package i4;

import java.util.ArrayList;

/**
 * Stand-in for Play services' task implementation. It completes at most once under lock a; the
 * listeners in b then run outside the lock. A task completed by writing c and e directly reads as
 * succeeded.
 */
public final class q_2 extends Task {

    public final Object a = new Object();
    public final Listeners b = new Listeners();
    public boolean c;
    public Object e;
    public boolean canceled;
    public Exception failure;

    @Override
    public boolean f() {
        synchronized (a) {
            return c && !canceled && failure == null;
        }
    }

    @Override
    public Object e() {
        synchronized (a) {
            return e;
        }
    }

    @Override
    public Exception d() {
        synchronized (a) {
            return failure;
        }
    }

    /** Runs the continuation when this task completes, or at once if it already has. */
    public void b(b_2 continuation) {
        synchronized (a) {
            if (!c) {
                b.add(continuation);
                return;
            }
        }
        run(continuation);
    }

    /** Sets the result unless the task is already complete. */
    public void h(Object result) {
        complete(result, null, false);
    }

    /** Sets the failure unless the task is already complete. */
    public void g(Exception exception) {
        complete(null, exception, false);
    }

    /** Cancels the task unless it is already complete. */
    public void i() {
        complete(null, null, true);
    }

    private void complete(Object result, Exception exception, boolean cancel) {
        synchronized (a) {
            if (c) {
                return;
            }
            c = true;
            e = result;
            failure = exception;
            canceled = cancel;
        }
        b.f(this);
    }

    /** A canceled task goes to onCanceled only; every other outcome goes to then. */
    void run(b_2 continuation) {
        if (!canceled) {
            continuation.then(this);
        } else if (continuation instanceof h_2) {
            ((h_2) continuation).onCanceled();
        }
    }

    /**
     * The continuations waiting on a task.
     */
    public static final class Listeners {

        private final ArrayList<b_2> waiting = new ArrayList<>();

        synchronized void add(b_2 continuation) {
            waiting.add(continuation);
        }

        /** Runs, once, the continuations registered on the completed task. */
        public void f(q_2 task) {
            ArrayList<b_2> due;
            synchronized (this) {
                due = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (b_2 continuation : due) {
                task.run(continuation);
            }
        }
    }
}
