package c4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play services' binder stub base: a call with this interface's descriptor goes to e.
 */
public abstract class b_2 extends Binder implements IInterface {

    public b_2(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return e(code, data, reply);
    }

    /** Handles call code; false if it is not one of this interface's. */
    public abstract boolean e(int code, Parcel data, Parcel reply) throws RemoteException;
}
