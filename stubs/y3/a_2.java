package y3;

import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Stand-in for Play services' WorkSourceUtil: WorkSource's size (a) and isEmpty (b) methods,
 * found by reflection once, null when absent.
 */
public final class a_2 {

    public static final Method a = find("size");
    public static final Method b = find("isEmpty");

    private a_2() {
    }

    private static Method find(String name) {
        try {
            return WorkSource.class.getMethod(name);
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }
}
