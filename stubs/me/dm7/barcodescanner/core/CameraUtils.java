package me.dm7.barcodescanner.core;

import android.hardware.Camera;

import java.util.List;

/**
 * Stand-in for the barcode scanner library's CameraUtils: the camera flash check.
 **/
public final class CameraUtils {
    private CameraUtils() {
    }

    /** Whether the camera has a flash that can be switched on. */
    public static boolean isFlashSupported(Camera camera) {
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
}
