package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: the host's answer code c; 0 or below means success.
 */
public final class Status {

    public final int c;

    public Status(int code) {
        this.c = code;
    }
}
