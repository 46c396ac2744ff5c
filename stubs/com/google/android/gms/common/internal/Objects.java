package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Objects.
 */
public final class Objects {

    private Objects() {
    }

    /** Null-safe equality. */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
