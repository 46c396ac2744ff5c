package l3;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Stand-in for Play services' notifier that hands a location result to the listener.
 */
public final class g_2 implements t3.j_2.Notifier {

    public final LocationResult a;

    public g_2(LocationResult result) {
        this.a = result;
    }

    @Override
    public void a(Object listener) {
        ((LocationCallback) listener).onLocationResult(a);
    }
}
