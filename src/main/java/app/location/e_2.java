package app.location;

import android.os.IBinder;

public final class e_2 extends c4.a_2 implements f_2 {
    public e_2(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener", 2);
    }
}
