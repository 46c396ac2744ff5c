/*
 * Has no RIGHT value, unlike the library.
 */
package co.mobiwise.materialintro.shape;

/**
 * Stand-in for the MaterialIntroView library's focus gravity: CENTER puts a circle highlight on the
 * target's middle, LEFT on its left end.
 **/
public enum FocusGravity {
    LEFT, CENTER
}
