package co.mobiwise.materialintro.shape;

/**
 * Stand-in for the MaterialIntroView library's shape of the highlight around the target.
 **/
public enum ShapeType {
    CIRCLE, RECTANGLE
}
