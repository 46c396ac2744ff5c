package com.google.android.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the parcel codecs of Play services' AIDL interfaces: a nullable parcelable is a
 * flag int (0 is null) followed by the object.
 */
public final class Codecs {

    private Codecs() {
    }

    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
