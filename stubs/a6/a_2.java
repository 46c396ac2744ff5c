package a6;

/**
 * Stand-in for the scanner library's barcode format enum (ZXing's BarcodeFormat under its short
 * name). Each constant names the com.google.zxing.BarcodeFormat of the same name.
 **/
public enum a_2 {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION;

    /** The ZXing format this constant stands for. */
    com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
