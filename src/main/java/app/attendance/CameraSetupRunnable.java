/*
 * Wraps the camera in a CameraSession, or uses null when the camera is null, and passes it to the
 * camera thread's owning view through setupCameraPreview.
 */
package app.attendance;

public final class CameraSetupRunnable implements Runnable {
    public final CameraThread cameraThread;
    public final android.hardware.Camera camera;
    public final int cameraId;

    public CameraSetupRunnable(CameraThread cameraThread, android.hardware.Camera camera, int cameraId) {
        this.cameraThread = cameraThread;
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        CameraThread thread = this.cameraThread;
        android.hardware.Camera openedCamera = this.camera;
        CameraSession session;

        BaseCameraView cameraView;
        if (openedCamera == null) {
            session = null;
        } else {
            thread.getClass();
            session = new CameraSession(openedCamera, this.cameraId);
        }

        // The view is the one that created this thread in openCamera.
        cameraView = thread.cameraView;

        cameraView.setupCameraPreview(session);
    }
}
