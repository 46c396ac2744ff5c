/*
 * Base FrameLayout for a camera scanner view that is abstract, so subclasses supply
 * onPreviewFrame. openCamera picks a camera id and posts the open to a background CameraThread.
 * The resulting CameraSession comes back through setupCameraPreview, which builds a
 * CameraPreviewSurface with the ViewFinderView overlaid on it. Flash and autofocus requests are
 * kept in fields so they can be applied once a session exists. Viewfinder style setters store the
 * value, forward it to the one viewfinder created in the constructor, and refresh it. preview
 * stays null until setupLayout runs, so getRotationCount needs a session first.
 */
package app.attendance;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tower.attendance.free.R;

import me.dm7.barcodescanner.core.CameraUtils;

public abstract class BaseCameraView extends FrameLayout implements android.hardware.Camera.PreviewCallback {
    /**
     * Reapplied to each new preview in setupCameraPreview, so a value set before the camera opens
     * still takes effect.
     */
    public boolean autoFocusEnabled = true;
    public CameraSession cameraSession;
    public CameraThread cameraThread;
    /**
     * Null means flash was never requested. setFlash records the request even without a session,
     * and setupCameraPreview replays it once one arrives.
     */
    public Boolean pendingFlash;
    public CameraPreviewSurface preview;
    public Rect previewFramingRect;
    /**
     * Read only in setupLayout, so changing it through setShouldScaleToFill affects the next
     * session's layout, not the current one.
     */
    public boolean scaleToFill = true;
    public boolean laserEnabled = true;
    /**
     * Field initializers run after super() and before the constructor body, so these resource
     * values are ready when the constructor copies them into the viewfinder.
     */
    public int laserColor = getResources().getColor(R.color.viewfinder_laser);
    public int borderColor = getResources().getColor(R.color.viewfinder_border);
    public int maskColor = getResources().getColor(R.color.viewfinder_mask);
    public int borderStrokeWidth = getResources().getInteger(R.integer.viewfinder_border_width);
    public int borderLineLength = getResources().getInteger(R.integer.viewfinder_border_length);
    public boolean borderCornerRounded = false;
    public int borderCornerRadius = 0;
    public boolean squareViewFinder = false;
    /**
     * Passed to each new preview in setupLayout; changing it later does not reach an existing
     * preview.
     */
    public float aspectTolerance = 0.1F;
    public ViewFinderView viewFinder;

    public BaseCameraView(Context context) {
        super(context);

        // The viewfinder is built eagerly, so the style setters below can call into it before any
        // camera is open.
        Context viewContext = this.getContext();

        ViewFinderView finder;
        finder = new ViewFinderView(viewContext);

        finder.setBorderColor(this.borderColor);
        finder.setLaserColor(this.laserColor);
        finder.setLaserEnabled(this.laserEnabled);
        finder.setBorderStrokeWidth(this.borderStrokeWidth);
        finder.setBorderLineLength(this.borderLineLength);
        finder.setMaskColor(this.maskColor);
        finder.setBorderCornerRounded(this.borderCornerRounded);
        finder.setBorderCornerRadius(this.borderCornerRadius);
        finder.setSquareViewFinder(this.squareViewFinder);
        finder.setViewFinderOffset(0);

        this.viewFinder = finder;
    }

    /**
     * Example: with two cameras where camera 0 faces front and camera 1 faces back (facing 0 is
     * CAMERA_FACING_BACK), the loop stops at 1. With only one front camera, the id ends as 0. With
     * no cameras, cameraCount is 0 and the id passed on is -1.
     */
    public final void openCamera() {
        int cameraCount = android.hardware.Camera.getNumberOfCameras();

        android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();

        int fallbackId = -1;

        // Use the first back-facing camera, otherwise the last camera that was checked
        int cameraId = 0;
        while (true) {
            if (cameraId >= cameraCount) {
                cameraId = fallbackId;
                break;
            }

            android.hardware.Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == 0) {
                break;
            }

            fallbackId = cameraId;
            ++cameraId;
        }

        // The thread is created lazily and reused across calls; CameraThread starts itself in its
        // constructor, so getLooper below has a running looper.
        if (this.cameraThread == null) {
            this.cameraThread = new CameraThread(this);
        }

        CameraThread thread = this.cameraThread;
        thread.getClass();
        // Posting to the camera thread's looper makes CameraOpenRunnable run on that background
        // thread rather than on the caller's thread.
        new Handler(thread.getLooper()).post(new CameraOpenRunnable(cameraId, thread));
    }

    /**
     * Stops the preview and detaches its session and callback before releasing the camera, so the
     * preview no longer refers to a released camera. With no session and no thread, the method
     * does nothing.
     */
    public final void releaseCamera() {
        if (this.cameraSession != null) {
            this.preview.stopCameraPreview();

            CameraPreviewSurface currentPreview = this.preview;
            currentPreview.cameraSession = null;
            currentPreview.previewCallback = null;

            this.cameraSession.camera.release();
            // Cleared after release, so getFlash and setFlash treat the view as having no camera.
            this.cameraSession = null;
        }

        CameraThread thread = this.cameraThread;
        if (thread != null) {
            // Quitting ends the looper; nulling the field makes the next openCamera start a fresh
            // thread.
            thread.quit();
            this.cameraThread = null;
        }

    }

    /**
     * Reads the live camera parameters rather than pendingFlash, so before a session exists it
     * returns false even after setFlash(true).
     */
    public boolean getFlash() {
        CameraSession session = this.cameraSession;
        if (session != null && CameraUtils.isFlashSupported(session.camera) && this.cameraSession.camera.getParameters().getFlashMode().equals("torch")) {
            return true;
        }

        return false;
    }
    public int getRotationCount() {
        // Converts the preview's display orientation in degrees to quarter turns, e.g. 270 gives
        // 3.
        return this.preview.getDisplayOrientation() / 90;
    }


    public void setAspectTolerance(float tolerance) {
        this.aspectTolerance = tolerance;
    }

    /**
     * Forwards to the current preview when there is one; otherwise setupCameraPreview applies the
     * stored value later.
     */
    public void setAutoFocus(boolean enabled) {
        this.autoFocusEnabled = enabled;

        CameraPreviewSurface currentPreview = this.preview;
        if (currentPreview != null) {
            currentPreview.setAutoFocus(enabled);
        }

    }

    /**
     * Unlike the other style setters, the alpha is not kept in a field here; it lives only in the
     * viewfinder.
     */
    public void setBorderAlpha(float alpha) {
        this.viewFinder.setBorderAlpha(alpha);
        this.viewFinder.refresh();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        this.viewFinder.setBorderColor(color);
        this.viewFinder.refresh();
    }

    public void setBorderCornerRadius(int radius) {
        this.borderCornerRadius = radius;
        this.viewFinder.setBorderCornerRadius(radius);
        this.viewFinder.refresh();
    }

    public void setBorderLineLength(int length) {
        this.borderLineLength = length;
        this.viewFinder.setBorderLineLength(length);
        this.viewFinder.refresh();
    }

    public void setBorderStrokeWidth(int width) {
        this.borderStrokeWidth = width;
        this.viewFinder.setBorderStrokeWidth(width);
        this.viewFinder.refresh();
    }

    /**
     * The request is stored before any early return, so it is replayed for a later session even
     * when the current camera lacks flash. setParameters is called only when the mode actually
     * changes. For example, enabled with mode "off" switches to "torch", while enabled with mode
     * already "torch" returns without touching the camera.
     */
    public void setFlash(boolean enabled) {
        this.pendingFlash = enabled;
        CameraSession session = this.cameraSession;

        if (session != null) {
            if (!CameraUtils.isFlashSupported(session.camera)) {
                return;
            }

            android.hardware.Camera.Parameters parameters = this.cameraSession.camera.getParameters();
            if (enabled) {
                if (parameters.getFlashMode().equals("torch")) {
                    return;
                }

                parameters.setFlashMode("torch");
                this.cameraSession.camera.setParameters(parameters);
                return;
            }

            if (!parameters.getFlashMode().equals("off")) {
                parameters.setFlashMode("off");
                this.cameraSession.camera.setParameters(parameters);
            }
        }

    }

    public void setIsBorderCornerRounded(boolean rounded) {
        this.borderCornerRounded = rounded;
        this.viewFinder.setBorderCornerRounded(rounded);
        this.viewFinder.refresh();
    }

    public void setLaserColor(int color) {
        this.laserColor = color;
        this.viewFinder.setLaserColor(color);
        this.viewFinder.refresh();
    }

    public void setLaserEnabled(boolean enabled) {
        this.laserEnabled = enabled;
        this.viewFinder.setLaserEnabled(enabled);
        this.viewFinder.refresh();
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
        this.viewFinder.setMaskColor(color);
        this.viewFinder.refresh();
    }

    public void setShouldScaleToFill(boolean scale) {
        this.scaleToFill = scale;
    }

    public void setSquareViewFinder(boolean square) {
        this.squareViewFinder = square;
        this.viewFinder.setSquareViewFinder(square);
        this.viewFinder.refresh();
    }

    /**
     * A null session is only recorded. A real one is laid out first, because setAutoFocus forwards
     * to this.preview and must reach the newly created surface.
     */
    public void setupCameraPreview(CameraSession session) {
        this.cameraSession = session;
        if (session != null) {
            this.setupLayout(session);
            this.viewFinder.refresh();
            Boolean flash = this.pendingFlash;
            if (flash != null) {
                this.setFlash(flash);
            }

            this.setAutoFocus(this.autoFocusEnabled);
        }

    }

    public final void setupLayout(CameraSession session) {
        // Drops the previous preview and viewfinder, so repeated sessions do not stack views.
        this.removeAllViews();

        this.preview = new CameraPreviewSurface(this.getContext(), session, this);
        this.preview.setAspectTolerance(this.aspectTolerance);
        this.preview.setShouldScaleToFill(this.scaleToFill);


        Object previewContainer;
        // Without scale-to-fill, the preview sits inside a black, centred RelativeLayout, so
        // unused space shows as bars instead of the preview being stretched.
        if (!this.scaleToFill) {
            RelativeLayout layout = new RelativeLayout(this.getContext());

            // The preview is centred with letterboxing when it is not scaled to fill.
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.BLACK);
            layout.addView(this.preview);

            previewContainer = layout;
        } else {
            previewContainer = this.preview;
        }

        this.addView((View) previewContainer);

        ViewFinderView finder = this.viewFinder;
        if (finder instanceof View) {
            // The viewfinder is added after the preview, so it draws on top of it.
            this.addView((View) finder);
        } else {
            throw new IllegalArgumentException("IViewFinder object returned by 'createViewFinderView()' should be instance of android.view.View");
        }
    }
}
