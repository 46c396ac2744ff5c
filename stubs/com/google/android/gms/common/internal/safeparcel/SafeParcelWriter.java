package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' SafeParcelWriter: an object is [magic][size][fields], each field
 * [id][size][data]; the sizes are back-patched. CurrentLocationRequestCreator reads this layout.
 */
public final class SafeParcelWriter {

    private SafeParcelWriter() {
    }

    /** Opens an object header (or a field, given its id) and returns the position its size counts from. */
    public static int beginObjectHeader(Parcel parcel, int magic) {
        // Unlike Play services, which packs a small field's id and size into one int, this stub
        // always writes the id (or magic) and the size as two separate ints.
        parcel.writeInt(magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the object or field opened at start by writing its size. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        int start = beginObjectHeader(parcel, id);
        parcel.writeLong(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginObjectHeader(parcel, id);
        parcel.writeInt(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    /** A null value writes no field. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }
}
