package androidx.core.util;

/**
 * Stand-in for AndroidX's Pair: two values.
 **/
public final class Pair<F, S> {
    /**
     * No equals, hashCode or create, unlike AndroidX's Pair.
     */
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
