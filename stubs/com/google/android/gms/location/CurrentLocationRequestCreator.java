package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.location.CurrentLocationRequest;

/**
 * Stand-in for Play services' CurrentLocationRequest creator (kind 26, the only one
 * used): reads a CurrentLocationRequest in the layout SafeParcelWriter writes. Absent fields keep
 * their defaults and unknown ones are skipped.
 */
public final class CurrentLocationRequestCreator implements Parcelable.Creator<CurrentLocationRequest> {

    public CurrentLocationRequestCreator(int kind) {
    }

    @Override
    public CurrentLocationRequest createFromParcel(Parcel parcel) {
        long maxAge = Long.MAX_VALUE;
        int granularity = 0;
        int priority = 102;
        long duration = Long.MAX_VALUE;
        boolean bypass = false;
        WorkSource workSource = null;
        // The magic is read and dropped unchecked, where Play services' reader throws on a wrong
        // object header.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int fieldSize = parcel.readInt();
            int next = parcel.dataPosition() + fieldSize;
            switch (id) {
                case 1: maxAge = parcel.readLong(); break;
                case 2: granularity = parcel.readInt(); break;
                case 3: priority = parcel.readInt(); break;
                case 4: duration = parcel.readLong(); break;
                case 5: bypass = parcel.readInt() != 0; break;
                case 6: workSource = WorkSource.CREATOR.createFromParcel(parcel); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new CurrentLocationRequest(maxAge, granularity, priority, duration, bypass, workSource);
    }

    @Override
    public CurrentLocationRequest[] newArray(int size) {
        return new CurrentLocationRequest[size];
    }
}
