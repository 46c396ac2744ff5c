package com.bumptech.glide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a class R8 merged under this Glide name: it holds Play services' SafeParcel writer
 * statics (the chart's ease-in-out curve is chart.EasingCurve.EaseInOutQuad, and
 * app.transition.Transition's epicenter callback is Transition.EpicenterCallback).
 **/
public class c_2 {
    // ---- Play services' SafeParcelWriter (app.location): an object is [magic][size][fields], each
    // field [id][size][data]; the sizes are back-patched. h1.a_2 reads this layout. ----

    /** Opens an object header and returns the position its size counts from. */
    public static int h0(Parcel parcel, int magic) {
        parcel.writeInt(magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the object or field opened at start by writing its size. */
    public static void i0(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void c0(Parcel parcel, int id, long value) {
        int start = h0(parcel, id);
        parcel.writeLong(value);
        i0(parcel, start);
    }

    public static void b0(Parcel parcel, int id, int value) {
        int start = h0(parcel, id);
        parcel.writeInt(value);
        i0(parcel, start);
    }

    public static void Z(Parcel parcel, int id, boolean value) {
        b0(parcel, id, value ? 1 : 0);
    }

    /** A null value writes no field. */
    public static void d0(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = h0(parcel, id);
            value.writeToParcel(parcel, flags);
            i0(parcel, start);
        }
    }
}
