package imageload;

/**
 * Stand-in for Glide's DiskCacheStrategy under a readable name (the same class as n2.p_2).
 **/
public final class CircleTransform extends n2.p_2 {
    /** The same strategy as n2.p_2.a. */
    public static final n2.p_2 DEFAULT = n2.p_2.a;
}
