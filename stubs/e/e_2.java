package e;

import app.location.CurrentLocationRequest;

/**
 * Stand-in for an R8-merged Play-services class in its two location roles: the API descriptor
 * (it keeps the client builder) and remote call 24, which asks the location client for the
 * current location and answers into the caller's task source through app.location.d_2.
 */
public final class e_2 {

    public final com.bumptech.glide.manager.d_2 c;
    public final CurrentLocationRequest d;

    public e_2(String name, w3.b_2 key, com.bumptech.glide.manager.d_2 builder) {
        this.c = builder;
        this.d = null;
    }

    /** Remote call 24: the current location for the request. The token is the caller's side. */
    public e_2(s3.g_2 client, CurrentLocationRequest request, i4.CancellationToken token, int kind, int unused) {
        this.c = null;
        this.d = request;
    }

    /** Runs the call on the client, answering into the source. */
    public void a(Object client, i4.k_2 source) {
        ((gms.LocationHost) client).getCurrentLocation(d, new app.location.d_2(source));
    }
}
