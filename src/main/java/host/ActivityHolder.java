/*
 * Holds one reference, fixed at construction, that row listeners read.
 */
package host;

/**
 * Carries the activity an adapter's row listener acts on.
 **/
public class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
