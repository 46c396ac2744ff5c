package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status: the host's answer statusCode; 0 or below means success.
 */
public final class Status {

    public final int statusCode;

    public Status(int code) {
        this.statusCode = code;
    }
}
