package r3;

/**
 * Stand-in for Play services' Feature: a named, versioned capability a call requires of the host.
 */
public final class c_2 {

    public final String a;
    public final long b;

    public c_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
