package androidx.activity;

/**
 * Stand-in for what R8 merged into this AndroidX class: two string helpers, and the transition
 * framework's exit of a scene root's current scene (p).
 **/
public final class e_2 {
    private e_2() {
    }

    /** Appends both strings to the builder and returns its text. */
    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Joins two strings. */
    public static String h(String first, String second) {
        return first + second;
    }

    /** Exits a scene root's current scene (its tag): a scene is represented by its exit action. */
    public static void p(Object scene) {
        if (scene instanceof Runnable) {
            ((Runnable) scene).run();
        }
    }
}
