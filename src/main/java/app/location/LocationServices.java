/*
 * Holds the single Api descriptor that FusedLocationProviderClient hands to GoogleApi, built once
 * with its client builder and key.
 */
package app.location;

import com.google.android.gms.common.api.Api;

public abstract class LocationServices {
    public static final Api API;

    static {
        // Built once, at class load, under the name "LocationServices.API".
        Api.AbstractClientBuilder builder = new Api.AbstractClientBuilder(9);
        Api.ClientKey key = new Api.ClientKey(1);
        API = new Api("LocationServices.API", key, builder);
    }
}
