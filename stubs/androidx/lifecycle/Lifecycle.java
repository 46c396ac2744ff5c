package androidx.lifecycle;

/**
 * Stand-in for AndroidX's Lifecycle of an activity: whether its owner is resumed, which decides
 * when the owner's fragments get onResume.
 **/
public final class Lifecycle {
    /** True between the owner's onResume and onPause. */
    public boolean resumed;
}
