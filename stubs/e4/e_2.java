package e4;

import android.location.Location;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' status-and-location callback base: the host answers a
 * current-location request through f.
 */
public abstract class e_2 {

    public abstract void f(Status status, Location location);
}
