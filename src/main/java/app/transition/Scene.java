/*
 * Static helper only; exit runs the tag when it is a Runnable and ignores anything else, null
 * included.
 */
package app.transition;

/**
 * A scene root's current scene, as kept in the root's transition_current_scene tag: a scene is
 * represented by its exit action.
 **/
public final class Scene {
    private Scene() {
    }

    /** Exits a scene root's current scene (its tag). */
    public static void exit(Object scene) {
        if (scene instanceof Runnable) {
            ((Runnable) scene).run();
        }
    }
}
