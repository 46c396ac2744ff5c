/*
 * Named background looper thread tied to one camera view; it starts itself on construction, so
 * callers can post to its looper immediately.
 */
package app.attendance;

import android.os.HandlerThread;

public final class CameraThread extends HandlerThread {
    public static final int OPEN_CAMERA_MESSAGE = 0;
    public final BaseCameraView cameraView;

    public CameraThread(BaseCameraView cameraView) {
        super("CameraHandlerThread");
        this.cameraView = cameraView;

        this.start();
    }
}
