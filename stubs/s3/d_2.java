package s3;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiException: a call failed with the host's status a.
 */
public final class d_2 extends Exception {

    public final Status a;

    public d_2(Status status) {
        super(String.valueOf(status.c));
        this.a = status;
    }
}
