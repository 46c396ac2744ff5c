package c4;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' binder proxy base: the remote binder a and its interface
 * descriptor b, which calls on a write first.
 */
public abstract class a_2 implements IInterface {

    public final IBinder a;
    public final String b;

    public a_2(IBinder remote, String descriptor, int unused) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
