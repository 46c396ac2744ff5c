/*
 * Client-side binder proxy that only wraps an IBinder under the device orientation listener's
 * descriptor; it declares no calls of its own.
 */
package app.location;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public final class DeviceOrientationListenerProxy extends BaseProxy implements IDeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener", 2);
    }
}
