package app.attendance;

/**
 * Callback that BarcodeScannerView needs set before it decodes any frame.
 */
public interface ScanResultHandler {
    void handleResult(a6.l_2 rawResult);
}
