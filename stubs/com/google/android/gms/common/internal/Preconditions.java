package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws NullPointerException for null, else returns the value. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
