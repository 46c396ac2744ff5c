package h3;

import com.google.zxing.BinaryBitmap;

/**
 * Stand-in for ZXing's BinaryBitmap under its short name. ZXing's class is final, so this one
 * holds it.
 **/
public final class n_2 {
    public final BinaryBitmap bitmap;

    public n_2(e6.e_2 binarizer) {
        bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
