package app.attendance;

import com.google.zxing.Result;

/**
 * Kind 3, on the main thread: hands a decoded result to the scanner view's handler. The handler is
 * taken off the view and the preview stopped first, so scanning stops after a hit.
 **/
public final class ScanResultRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public ScanResultRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        BarcodeScannerView view = (BarcodeScannerView) a;
        ScanResultHandler handler = view.resultHandler;
        view.resultHandler = null;
        if (view.preview != null) {
            view.preview.stopCameraPreview();
        }
        if (handler != null) {
            handler.handleResult((Result) b);
        }
    }
}
