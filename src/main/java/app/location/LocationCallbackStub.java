/*
 * Receiving end of the location callback binder. Each transaction reaches dispatchTransaction,
 * which unparcels the payload, wraps it in a notifier and queues it on the ListenerHolder of the
 * LocationCallbackTransport this instance must be. Listener calls therefore happen later on the
 * holder's executor, not on the binder thread.
 */
package app.location;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.NotifyListenerRunnable;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.internal.LocationAvailabilityNotifier;
import com.google.android.gms.location.internal.LocationCallbackTransport;
import com.google.android.gms.location.internal.LocationResultNotifier;

public abstract class LocationCallbackStub extends BaseStub implements ILocationCallback {
    public static final int b;

    static {
        b = 0;
    }

    public LocationCallbackStub() {
        // The descriptor matches LocationCallbackProxy's, so both ends use the same interface.
        super("com.google.android.gms.location.ILocationCallback", 2);
    }

    /**
     * Code 1 carries a LocationResult and code 2 a LocationAvailability. Each is posted to
     * transport.listenerHolder's executor rather than handled on the binder thread, and any other
     * code returns false as unhandled.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // Reads the LocationResult from data with its CREATOR; reply is left untouched, as in
            // the code 2 branch.
            LocationResult locationResult = (LocationResult) Codecs.createParcelable(data, LocationResult.CREATOR);
            // The cast assumes every instance is a LocationCallbackTransport. Any other subclass
            // fails here with ClassCastException.
            LocationCallbackTransport transport = (LocationCallbackTransport) this;
            LocationResultNotifier notifier = new LocationResultNotifier(locationResult);
            ListenerHolder holder = transport.listenerHolder;
            NotifyListenerRunnable runnable = new NotifyListenerRunnable(holder, notifier, 9);
            // execute only hands the runnable over, so dispatchTransaction can return true before
            // the listener has seen the result.
            holder.executor.execute(runnable);
        } else if (code == 2) {
            // Follows the same path as code 1, with an availability notifier in place of a result
            // notifier.
            LocationAvailability locationAvailability = (LocationAvailability) Codecs.createParcelable(data, LocationAvailability.CREATOR);
            LocationCallbackTransport transport = (LocationCallbackTransport) this;
            LocationAvailabilityNotifier notifier = new LocationAvailabilityNotifier(locationAvailability, 0);
            ListenerHolder holder = transport.listenerHolder;
            NotifyListenerRunnable runnable = new NotifyListenerRunnable(holder, notifier, 9);
            holder.executor.execute(runnable);
        } else {
            // Returning false reports the code as not handled by this stub.
            return false;
        }
        return true;
    }
}
