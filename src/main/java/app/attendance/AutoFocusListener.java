/*
 * Each autofocus callback, whether or not it succeeded, posts the preview's focusRunnable on the
 * preview's handler to run again 1000 ms later.
 */
package app.attendance;

public final class AutoFocusListener implements android.hardware.Camera.AutoFocusCallback {
    public final CameraPreviewSurface preview;

    public AutoFocusListener(CameraPreviewSurface preview) {
        this.preview = preview;
    }

    @Override
    public final void onAutoFocus(boolean success, android.hardware.Camera camera) {
        CameraPreviewSurface cameraPreview = this.preview;
        // Schedule the next focus attempt
        cameraPreview.handler.postDelayed(cameraPreview.focusRunnable, 1000L);
    }
}
