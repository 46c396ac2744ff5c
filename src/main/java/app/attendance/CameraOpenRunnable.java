/*
 * Opens the camera off the main thread and always posts the outcome back to the main looper, so
 * setup runs on the main thread whether opening worked or not.
 */
package app.attendance;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * On the camera thread: opens the camera (id -1: the default one) and hands it, or null when it
 * cannot be opened, to the main thread's CameraSetupRunnable.
 **/
public final class CameraOpenRunnable implements Runnable {
    public final int cameraId;
    public final CameraThread thread;

    public CameraOpenRunnable(int cameraId, CameraThread thread) {
        this.cameraId = cameraId;
        this.thread = thread;
    }

    @Override
    public void run() {
        Camera camera;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            camera = null;
        }
        new Handler(Looper.getMainLooper()).post(new CameraSetupRunnable(thread, camera, cameraId));
    }
}
