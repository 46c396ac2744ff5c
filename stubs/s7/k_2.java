package s7;

/**
 * Stand-in for the Rx-like library's Observable under its short name: a source that emits items
 * to an Observer.
 **/
public abstract class k_2 {
    /** Emits this source's items to the observer, then completes it (or reports an error). */
    public abstract void J(Observer observer);

    // ---- Play services (app.location): Preconditions.checkNotNull and the feature that
    // getting the current location requires ----

    public static final r3.c_2 j = new r3.c_2("get_current_location", 2);

    /** Throws NullPointerException for null, else returns the value. */
    public static Object i(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
