package r3;

/**
 * Stand-in for Play services' Feature: a named, versioned capability a call requires of the host.
 */
public final class c_2 {

    public c_2(String name, long version) {
    }
}
