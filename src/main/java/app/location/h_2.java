package app.location;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import e4.w_2;

public abstract class h_2 extends c4.b_2 implements i_2 {
    public static final int b;

    static {
        b = 0;
    }

    public h_2() {
        super("com.google.android.gms.location.ILocationCallback", 2);
    }

    /**
     * Code 1 carries a LocationResult and code 2 a LocationAvailability. Each is posted to
     * transport.c's executor rather than handled on the binder thread, and any other code returns
     * false as unhandled.
     */
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            LocationResult locationResult = (LocationResult) w_2.a(data, LocationResult.CREATOR);
            // The cast assumes every instance is an e4.j_2. Any other subclass fails here with
            // ClassCastException.
            e4.j_2 transport = (e4.j_2) this;
            l3.g_2 notifier = new l3.g_2(locationResult);
            t3.j_2 holder = transport.c;
            androidx.appcompat.widget.j_2 runnable = new androidx.appcompat.widget.j_2(holder, notifier, 9);
            holder.a.execute(runnable);
        } else if (code == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) w_2.a(data, LocationAvailability.CREATOR);
            e4.j_2 transport = (e4.j_2) this;
            w2.a_2 notifier = new w2.a_2(locationAvailability, 0);
            t3.j_2 holder = transport.c;
            androidx.appcompat.widget.j_2 runnable = new androidx.appcompat.widget.j_2(holder, notifier, 9);
            holder.a.execute(runnable);
        } else {
            return false;
        }
        return true;
    }
}
