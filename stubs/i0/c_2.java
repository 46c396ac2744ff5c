package i0;

/**
 * Stand-in for AndroidX's Pair: two values.
 **/
public final class c_2 {
    public final Object first;
    public final Object second;

    public c_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
