package com.google.android.gms.common;

/**
 * Stand-in for Play services' Feature: a named, versioned capability a call requires of the host.
 */
public final class Feature {

    /**
     * Keeps neither argument, unlike Play services' Feature, which stores both.
     */
    public Feature(String name, long version) {
    }
}
