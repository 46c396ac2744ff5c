package com.google.android.aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the binder proxy base of Play services' AIDL interfaces: the remote binder and its
 * interface descriptor, which calls on it write first.
 */
public abstract class BaseProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
