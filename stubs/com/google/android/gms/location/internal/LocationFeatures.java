package com.google.android.gms.location.internal;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for Play services' table of location features: the one that getting the current
 * location requires.
 */
public final class LocationFeatures {

    public static final Feature GET_CURRENT_LOCATION = new Feature("get_current_location", 2);

    private LocationFeatures() {
    }
}
