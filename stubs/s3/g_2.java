package s3;

import android.content.Context;

import i4.k_2;
import i4.q_2;

/**
 * Stand-in for Play services' GoogleApi: a client of one API that runs calls against the client
 * its API builds.
 */
public abstract class g_2 {

    public final Context a;
    public final e.e_2 api;

    public g_2(Context context, e.e_2 api, b_2 options, f_2 settings) {
        this.a = context;
        this.api = api;
    }

    /**
     * Runs the call (kind 0 reads, the only kind used) with the API's client and a new task source,
     * and returns that source's task. An error while running fails the task.
     */
    protected q_2 b(int kind, t3.n_2 call) {
        k_2 source = new k_2();
        try {
            call.e.a(api.c.a(a), source);
        } catch (RuntimeException ex) {
            source.a.g(ex);
        }
        return source.a;
    }
}
