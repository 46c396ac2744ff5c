/*
 * Wraps an IBinder as the location listener interface for outgoing calls; it declares no methods,
 * only the interface descriptor it is bound to.
 */
package app.location;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class LocationListenerProxy extends BaseProxy implements ILocationListener {
    public LocationListenerProxy(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.ILocationListener", 2);
    }
}
