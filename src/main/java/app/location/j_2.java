package app.location;

import android.os.IBinder;

public final class j_2 extends c4.a_2 implements k_2 {
    public j_2(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.ILocationListener", 2);
    }
}
