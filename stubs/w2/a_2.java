package w2;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

/**
 * Stand-in for an R8-merged notifier; kind 0 (the only one used) hands a location availability
 * to the listener.
 */
public final class a_2 implements t3.j_2.Notifier {

    public final LocationAvailability a;

    public a_2(LocationAvailability availability, int kind) {
        this.a = availability;
    }

    @Override
    public void a(Object listener) {
        ((LocationCallback) listener).onLocationAvailability(a);
    }
}
