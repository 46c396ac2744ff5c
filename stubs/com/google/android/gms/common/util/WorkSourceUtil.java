package com.google.android.gms.common.util;

import android.os.WorkSource;

import java.lang.reflect.Method;

/**
 * Stand-in for Play services' WorkSourceUtil: WorkSource's size and isEmpty methods, found by
 * reflection once, null when absent.
 */
public final class WorkSourceUtil {

    public static final Method sizeMethod = find("size");
    public static final Method isEmptyMethod = find("isEmpty");

    private WorkSourceUtil() {
    }

    private static Method find(String name) {
        try {
            return WorkSource.class.getMethod(name);
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }
}
