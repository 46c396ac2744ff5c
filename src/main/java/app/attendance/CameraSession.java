/*
 * Immutable pair held by the preview; cameraId may be -1, which getDisplayOrientation reads as
 * camera 0.
 */
package app.attendance;

/**
 * An opened camera and the id it was opened with.
 **/
public final class CameraSession {
    public final android.hardware.Camera camera;
    public final int cameraId;

    public CameraSession(android.hardware.Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
