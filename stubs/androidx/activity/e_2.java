package androidx.activity;

/**
 * Stand-in for the string helpers that R8 merged into this AndroidX class.
 **/
public final class e_2 {
    private e_2() {
    }

    /** Joins two strings. */
    public static String h(String first, String second) {
        return first + second;
    }
}
