/*
 * Delivers one decoded barcode result to the handler that the scanner view holds at the moment the
 * runnable runs.
 */
package app.attendance;

import com.google.zxing.Result;

/**
 * On the main thread: hands a decoded result to the scanner view's handler. The handler is taken
 * off the view and the preview stopped first, so scanning stops after a hit.
 **/
public final class ScanResultRunnable implements Runnable {
    public final BarcodeScannerView view;
    public final Result result;

    public ScanResultRunnable(BarcodeScannerView view, Result result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void run() {
        ScanResultHandler handler = view.resultHandler;
        // Clearing the handler first means a later result for the same view finds no handler and
        // is dropped, until the handler sets one again.
        view.resultHandler = null;
        if (view.preview != null) {
            view.preview.stopCameraPreview();
        }
        if (handler != null) {
            handler.handleResult(result);
        }
    }
}
