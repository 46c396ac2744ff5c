/*
 * Callback that BarcodeScannerView needs set before it decodes any frame.
 */
package app.attendance;

import com.google.zxing.Result;

public interface ScanResultHandler {
    void handleResult(Result rawResult);
}
