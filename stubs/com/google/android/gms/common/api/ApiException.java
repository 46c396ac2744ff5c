package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ApiException: a call failed with the host's status mStatus.
 */
public final class ApiException extends Exception {

    public final Status mStatus;

    public ApiException(Status status) {
        // The message is only the code, unlike Play services, which adds ": " and the status
        // message.
        super(String.valueOf(status.statusCode));
        this.mStatus = status;
    }
}
