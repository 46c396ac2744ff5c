package e4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play-services parcel reader: a nullable parcelable is a flag int (0 is null)
 * followed by the object.
 */
public final class w_2 {

    private w_2() {
    }

    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
