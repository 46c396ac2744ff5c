package app.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;

public final class d_2 extends e4.e_2 {

    public final i4.k_2 b;

    public d_2(i4.k_2 source) {
        super();
        this.b = source;
    }

    public final void f(Status status, Location location) {
        // A status code of 0 or below delivers the location. Any positive code fails the task with
        // an exception wrapping the status.
        if (status.c <= 0) {
            b.a.h(location);
        } else {
            s3.d_2 exception = new s3.d_2(status);
            b.a.g(exception);
        }
    }
}
