/*
 * Receives an activity result, casts it to Boolean and, by kind, reads the static scanMode of
 * InTimeScannerActivity (kind 0), OutTimeScannerActivity (kind 1) or ScannerActivity (any other
 * kind). A result that is not a Boolean fails with ClassCastException.
 */
package app.attendance;

import com.android.scanner.InTimeScannerActivity;
import com.android.scanner.OutTimeScannerActivity;
import com.android.scanner.ScannerActivity;

import app.listener.ResultListener;

public final class ScannerResultCallback implements androidx.activity.result.ActivityResultCallback, ResultListener {

    public final int kind;

    public ScannerResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object granted) {
        switch (kind) {
            case 0:
                Boolean result = (Boolean) granted;
                int scanMode = InTimeScannerActivity.scanMode;
                break;
            case 1:
                Boolean result2 = (Boolean) granted;
                int scanMode2 = OutTimeScannerActivity.scanMode;
                break;
            default:
                Boolean result3 = (Boolean) granted;
                int scanMode3 = ScannerActivity.scanMode;
        }
    }
}
