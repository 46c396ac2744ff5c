package app.location;

import android.location.Location;

import i4.Task;
import i4.q_2;

/**
 * Forwards a finished task into b's task. A location is set at most once, a failure passes its
 * exception, and cancellation cancels it.
 */
public final class c_2 implements i4.b_2, i4.h_2 {

    public final i4.k_2 b;

    public c_2(i4.k_2 source) {
        this.b = source;
    }

    @Override
    public final void onCanceled() {
        b.a.i();
    }

    @Override
    public final Object then(Task task) {
        if (task.f()) {
            final Location location = (Location) task.e();
            final q_2 result = b.a;
            // The check-and-set under the lock drops a result that arrives after the task is
            // already complete. Listeners are notified outside the lock.
            synchronized (result.a) {
                if (result.c) {
                    return null;
                }
                result.c = true;
                result.e = location;
            }
            result.b.f(result);
            return null;
        }
        Exception exception = task.d();
        s7.k_2.i(exception);
        b.a(exception);
        return null;
    }
}
