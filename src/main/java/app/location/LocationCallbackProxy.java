/*
 * Client-side binder proxy for the location callback interface; it adds no calls and only binds an
 * IBinder to that interface's descriptor.
 */
package app.location;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class LocationCallbackProxy extends BaseProxy implements ILocationCallback {
    public LocationCallbackProxy(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.ILocationCallback", 2);
    }
}
