package com.bumptech.glide;

import android.hardware.Camera;

import java.util.List;

/**
 * Stand-in for the static helpers R8 merged under this Glide name: the camera flash check and
 * Play services' Objects.equal.
 **/
public final class d_2 {
    private d_2() {
    }

    /** Whether the camera has a flash that can be switched on. */
    public static boolean H(Camera camera) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getFlashMode() == null) {
            return false;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || modes.isEmpty()) {
            return false;
        }
        return !(modes.size() == 1 && Camera.Parameters.FLASH_MODE_OFF.equals(modes.get(0)));
    }

    // ---- Play services' Objects.equal (app.location) ----

    /** Null-safe equality. */
    public static boolean l(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
