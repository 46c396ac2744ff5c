package e6;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for ZXing's HybridBinarizer under its short name. ZXing's class is final, so this one
 * holds it.
 **/
public final class e_2 {
    public final HybridBinarizer binarizer;

    public e_2(LuminanceSource source) {
        binarizer = new HybridBinarizer(source);
    }
}
