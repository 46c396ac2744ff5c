package app.transition;

/**
 * API 23 to 28: the frame is set the same way as on API 22; the class only names the SDK range
 * that ViewBoundsUtils picks.
 */
public class ViewBoundsImplApi23 extends ViewBoundsImplApi22 {
}
