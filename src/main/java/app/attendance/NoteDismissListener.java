/*
 * Dismiss listener whose mode decides the effect; only mode 0 does any work, and it requires the
 * activity to be a ScannerActivity.
 */
package app.attendance;

import android.content.DialogInterface;

import com.android.scanner.ScannerActivity;

/**
 * Mode 0: the scan-result sheet closed, so the scanner, which stops after a hit, starts again the
 * way onResume starts it. Mode 1: the note sheet closed; the student screen shows no notes, so
 * nothing changes.
 **/
public final class NoteDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int mode;

    public NoteDismissListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ScannerActivity scanner = (ScannerActivity) activity;
                // Releases and reopens the camera rather than resuming it. The scanner is
                // registered again as the result handler, and the flash state it remembers is
                // applied again.
                scanner.cameraView.releaseCamera();
                scanner.cameraView.setResultHandler(scanner);
                scanner.cameraView.openCamera();
                scanner.cameraView.setFlash(scanner.flashOn);
                break;
            default:
                break;
        }
    }
}
