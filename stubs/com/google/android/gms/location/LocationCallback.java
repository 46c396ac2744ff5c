package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationCallback: the app's listener for location results and
 * availability.
 */
public interface LocationCallback {

    /**
     * Both methods are abstract here, whereas Play services' LocationCallback is a class with
     * empty default methods.
     */
    void onLocationResult(LocationResult result);

    void onLocationAvailability(LocationAvailability availability);
}
