package a6;

import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;

/**
 * Stand-in for ZXing's InvertedLuminanceSource under its short name: the negative of another
 * source, for light codes on a dark ground. ZXing's class is final, so this one wraps it.
 **/
public final class e_2 extends LuminanceSource {
    public final InvertedLuminanceSource source;

    public e_2(LuminanceSource delegate) {
        super(delegate.getWidth(), delegate.getHeight());
        source = new InvertedLuminanceSource(delegate);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
