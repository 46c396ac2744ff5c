package app.location;

import android.os.IBinder;

public final class g_2 extends c4.a_2 implements i_2 {
    public g_2(IBinder binder) {
        // The descriptor string must match the remote interface exactly, or binder transactions
        // are rejected.
        super(binder, "com.google.android.gms.location.ILocationCallback", 2);
    }
}
