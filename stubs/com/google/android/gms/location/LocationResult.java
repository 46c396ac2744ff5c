package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Stand-in for Play services' LocationResult: a batch of locations.
 */
public final class LocationResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel parcel) {
            return new LocationResult(parcel.createTypedArrayList(Location.CREATOR));
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the list bare, without the safe-parcel header and field id that Play services'
        // LocationResult writes.
        parcel.writeTypedList(locations);
    }
}
