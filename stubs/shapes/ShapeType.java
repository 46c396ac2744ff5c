package shapes;

/**
 * Stand-in for the tutorial overlay library's shape of the highlight around the target.
 **/
public enum ShapeType {
    CIRCLE, RECTANGLE
}
