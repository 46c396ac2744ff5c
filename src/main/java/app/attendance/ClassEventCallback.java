/*
 * Implements both an intro-tutorial listener and an activity-result callback, so one class serves
 * both registrations; mode records which one an instance was made for.
 */
package app.attendance;

import com.android.scanner.ClassActivity;

/**
 * Mode 0 is told when the class screen's sort tutorial closes; nothing follows it. Mode 1 gets the
 * storage permission answer; like the scanners' callbacks it only takes the answer, and the export
 * runs on the next tap.
 **/
public final class ClassEventCallback implements co.mobiwise.materialintro.animation.MaterialIntroListener, androidx.activity.result.ActivityResultCallback {
    public final ClassActivity activity;
    public final int mode;

    public ClassEventCallback(ClassActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onUserClicked(String usageId) {
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to Boolean, so the launcher it is registered with must deliver one;
        // any other type throws ClassCastException.
        Boolean granted = (Boolean) result;
    }
}
