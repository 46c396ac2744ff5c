package e4;

/**
 * Stand-in for a Play-services location helper class; the request's text reads its field a only
 * to load the class.
 */
public final class p_2 {

    public static final int a = 0;

    private p_2() {
    }
}
