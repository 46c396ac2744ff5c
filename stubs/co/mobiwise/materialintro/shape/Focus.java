/*
 * Has no NORMAL value, unlike the library.
 */
package co.mobiwise.materialintro.shape;

/**
 * Stand-in for the MaterialIntroView library's focus size: MINIMUM fits the highlight closely
 * around the target, ALL leaves room around it.
 **/
public enum Focus {
    ALL, MINIMUM
}
