/*
 * A SurfaceView that drives the preview of cameraSession's camera from the surface lifecycle:
 * creation starts the preview, every size change stops and restarts it, and destruction stops it.
 * Starting picks a preview size that fits the view, sets the display orientation, arms a one-shot
 * preview callback and, if enabled, starts autofocus. focus() then keeps itself going through the
 * main-thread handler. Every focus attempt checks the flags previewing, surfaceCreated and
 * autoFocus. stopCameraPreview clears previewing and any pending focus post before it touches the
 * camera.
 */
package app.attendance;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.List;

/**
 * Shows the camera's preview. The preview starts as soon as the surface exists, with the preview
 * callback armed for one frame; autofocus then repeats every second while it is on.
 **/
public final class CameraPreviewSurface extends SurfaceView implements SurfaceHolder.Callback {
    public CameraSession cameraSession;
    public Camera.PreviewCallback previewCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single stored Runnable instance, so removeCallbacks cancels exactly the focus posts made
     * with postDelayed.
     */
    public final Runnable focusRunnable = this::focus;
    public boolean autoFocus = true;
    public boolean previewing;
    public boolean surfaceCreated;
    public boolean shouldScaleToFill = true;
    /**
     * The largest allowed gap between a size's width/height ratio and the view's; for a 1.78
     * target, 1280x720 (1.78) passes and 640x480 (1.33) does not.
     */
    public float aspectTolerance = 0.1f;
    /**
     * Set by the last showCameraPreview and read by onMeasure; while null, the view keeps its
     * measured size.
     */
    public Camera.Size previewSize;

    public CameraPreviewSurface(Context context, CameraSession cameraSession, Camera.PreviewCallback previewCallback) {
        super(context);
        this.cameraSession = cameraSession;
        this.previewCallback = previewCallback;
        getHolder().addCallback(this);
    }

    public void setAspectTolerance(float aspectTolerance) {
        this.aspectTolerance = aspectTolerance;
    }

    public void setShouldScaleToFill(boolean scaleToFill) {
        this.shouldScaleToFill = scaleToFill;
    }

    public void setAutoFocus(boolean enabled) {
        // When no preview is running or the value is unchanged, only the flag is stored;
        // showCameraPreview reads it on the next start.
        if (cameraSession == null || !previewing || enabled == autoFocus) {
            autoFocus = enabled;
            return;
        }
        autoFocus = enabled;
        if (enabled) {
            focus();
        } else {
            // Disabling cancels both a queued retry and a focus already in progress.
            handler.removeCallbacks(focusRunnable);
            cameraSession.camera.cancelAutoFocus();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
        showCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Restarting recomputes the preview size and orientation for the new surface dimensions.
        stopCameraPreview();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so any later focus() call returns early while there is no surface.
        surfaceCreated = false;
        stopCameraPreview();
    }

    public void showCameraPreview() {
        if (cameraSession == null) {
            return;
        }
        try {
            Camera camera = cameraSession.camera;
            Camera.Parameters parameters = camera.getParameters();
            // The preview size goes into the parameters before startPreview, since the camera
            // takes a new preview size only while the preview is stopped.
            previewSize = optimalPreviewSize(parameters);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(getDisplayOrientation());
            // Only the next frame reaches the callback; another frame needs the callback armed
            // again.
            camera.setOneShotPreviewCallback(previewCallback);
            camera.startPreview();
            // Set only after startPreview returns, so focus() never runs against a preview that
            // failed to start.
            previewing = true;
            if (autoFocus) {
                focus();
            }
            // Asks for a new measure pass so onMeasure can fit the view to the newly chosen
            // preview size.
            requestLayout();
        } catch (Exception e) {
            Log.e("CameraPreview", e.toString(), e);
        }
    }

    public void stopCameraPreview() {
        if (cameraSession == null) {
            return;
        }
        try {
            // Cleared first, so any focus() call from here on returns without touching the camera.
            previewing = false;
            handler.removeCallbacks(focusRunnable);
            Camera camera = cameraSession.camera;
            camera.cancelAutoFocus();
            // Detached before stopPreview so no frame reaches the callback after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        } catch (Exception e) {
            Log.e("CameraPreview", e.toString(), e);
        }
    }

    /**
     * A failed focus request is retried on the same one-second schedule as a finished one.
     */
    public void focus() {
        // The surface flag keeps focus from running after surfaceDestroyed, even if a retry was
        // already queued.
        if (cameraSession == null || !previewing || !autoFocus || !surfaceCreated) {
            return;
        }
        try {
            // Each call starts one focus cycle; the next cycle comes from a later focus() call,
            // either through AutoFocusListener or the retry below.
            cameraSession.camera.autoFocus(new AutoFocusListener(this));
        } catch (RuntimeException e) {
            // The retry goes through focusRunnable, so stopCameraPreview and setAutoFocus(false)
            // can cancel it.
            handler.postDelayed(focusRunnable, 1000L);
        }
    }

    /**
     * The camera's rotation against the screen in degrees, so the preview shows upright.
     */
    public int getDisplayOrientation() {
        if (cameraSession == null) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Id -1 means the default camera was opened, and its info is read as camera 0.
        Camera.getCameraInfo(cameraSession.cameraId == -1 ? 0 : cameraSession.cameraId, info);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated: orientation 270 at rotation 90
            // gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // A back camera with orientation 90 gives 90 at rotation 0 and 0 at rotation 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported size whose aspect ratio is within aspectTolerance of the view's and whose
     * height is closest to it; failing that, the size closest in height.
     */
    public Camera.Size optimalPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        int w = getWidth();
        int h = getHeight();
        // Before layout the view is 0 by 0, so the camera's current size is kept.
        if (sizes == null || sizes.isEmpty() || w == 0 || h == 0) {
            return parameters.getPreviewSize();
        }
        // At 90 or 270 degrees the view's sides are swapped: a 1080 by 1920 view becomes a target
        // of 1920/1080, about 1.78.
        if (getDisplayOrientation() % 180 != 0) {
            int tmp = w;
            w = h;
            h = tmp;
        }
        double targetRatio = (double) w / h;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // With h 1080 and a 1.78 target, 1920x1080 (height off by 0) beats 1280x720 (off by
            // 360).
            if (Math.abs((double) size.width / size.height - targetRatio) <= aspectTolerance
                    && Math.abs(size.height - h) < bestDiff) {
                best = size;
                bestDiff = Math.abs(size.height - h);
            }
        }
        // Reached only when no size is close enough in ratio; bestDiff is still MAX_VALUE then, so
        // the first size always becomes a candidate.
        if (best == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < bestDiff) {
                    best = size;
                    bestDiff = Math.abs(size.height - h);
                }
            }
        }
        return best;
    }

    /**
     * Without scaling to fill, the view shrinks to the preview's aspect ratio inside the space it
     * is given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Scaling to fill keeps the size from super.onMeasure, and so does a view whose preview
        // size is not chosen yet.
        if (shouldScaleToFill || previewSize == null) {
            return;
        }
        int previewWidth = previewSize.width;
        int previewHeight = previewSize.height;
        if (getDisplayOrientation() % 180 != 0) {
            previewWidth = previewSize.height;
            previewHeight = previewSize.width;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Compares aspect ratios in integers: a 1080 by 2000 space with a rotated 1920x1080
        // preview (1080 by 1920) is too tall, so height becomes 1080*1920/1080 = 1920.
        if (width * previewHeight > height * previewWidth) {
            width = height * previewWidth / previewHeight;
        } else {
            height = width * previewHeight / previewWidth;
        }
        setMeasuredDimension(width, height);
    }
}
