package androidx.transition;

/**
 * Stand-in for androidx.transition.PathMotion. The transition code only stores it and hands it to
 * child transitions, so no member is called on it.
 */
public class PathMotion {
}
