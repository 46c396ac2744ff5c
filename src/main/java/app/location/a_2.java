package app.location;

import android.content.Context;

import i4.CancellationToken;
import i4.Task;
import i4.q_2;

import t3.n_2;

public final class a_2 extends s3.g_2 {
    public a_2(Context context) {
        super(context, b_2.a, s3.b_2.a, s3.f_2.b);
    }

    /**
     * An already canceled token is rejected before any work is scheduled. A null token skips both
     * this check and the wrapping below.
     */
    public Task c(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
        if (cancellationToken != null) {
            q_2 tokenTask = ((i4.m_2) cancellationToken).a;
            boolean canceled;
            // The canceled flag is read under the token task's lock.
            synchronized (tokenTask.a) {
                canceled = tokenTask.c;
            }
            if (canceled) {
                throw new IllegalArgumentException("cancellationToken may not be already canceled");
            }
        }
        n_2 builder = new n_2();
        builder.e = new e.e_2(this, currentLocationRequest, cancellationToken, 24, 0);
        r3.c_2[] features = new r3.c_2[]{s7.k_2.j};
        builder.b = features;
        builder.d = 2415;
        q_2 task = b(0, new n_2(builder, features, builder.c, 2415));
        // With a token, the caller gets source's task instead of the raw one. c_2 forwards the raw
        // task's location, failure or cancellation into it.
        if (cancellationToken != null) {
            i4.k_2 source = new i4.k_2(cancellationToken);
            task.b(new c_2(source));
            task = source.a;
        }
        return task;
    }
}
