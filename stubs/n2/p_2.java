package n2;

/**
 * Stand-in for Glide's DiskCacheStrategy under its short name. The stand-in loads only local
 * resources, so it keeps no disk cache and the request ignores the strategy.
 **/
public class p_2 {
    /** Cache everything. */
    public static final p_2 a = new p_2();
}
