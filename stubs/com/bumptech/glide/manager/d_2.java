package com.bumptech.glide.manager;

import android.content.Context;

/**
 * Stand-in for the client builder of Play services' LocationServices.API (kind 9, the only one
 * used): it builds the location client, here the plain host stand-in.
 */
public final class d_2 {

    public d_2(int kind) {
    }

    /** Builds the client for the context. */
    public Object a(Context context) {
        return new gms.LocationHost(context);
    }
}
