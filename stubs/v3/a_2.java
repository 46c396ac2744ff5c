package v3;

import android.os.Parcelable;

/**
 * Stand-in for Play services' AbstractSafeParcelable: the base of its parcelable objects.
 */
public abstract class a_2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
