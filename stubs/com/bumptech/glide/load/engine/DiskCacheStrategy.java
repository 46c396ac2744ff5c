package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's DiskCacheStrategy. The stand-in loads only local resources, so it keeps no
 * disk cache and the request ignores the strategy.
 **/
public class DiskCacheStrategy {
    /** Cache everything. */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
