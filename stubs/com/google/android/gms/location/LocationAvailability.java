package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Play services' LocationAvailability: whether locations are available.
 */
public final class LocationAvailability extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationAvailability> CREATOR = new Parcelable.Creator<LocationAvailability>() {
        @Override
        public LocationAvailability createFromParcel(Parcel parcel) {
            return new LocationAvailability(parcel.readInt() != 0);
        }

        @Override
        public LocationAvailability[] newArray(int size) {
            return new LocationAvailability[size];
        }
    };
    public final boolean locationAvailable;

    public LocationAvailability(boolean available) {
        this.locationAvailable = available;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes one bare int with no safe-parcel header or field id, unlike Play services'
        // LocationAvailability.
        parcel.writeInt(locationAvailable ? 1 : 0);
    }
}
