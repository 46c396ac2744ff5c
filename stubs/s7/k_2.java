package s7;

/**
 * Holds Play services' roles that share this short name; RxJava's Observable, which shared it
 * too, is io.reactivex.rxjava3.core.Observable.
 **/
public abstract class k_2 {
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
