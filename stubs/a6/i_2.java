package a6;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Stand-in for ZXing's PlanarYUVLuminanceSource under its short name: the Y plane of a camera
 * frame cropped to a rectangle. ZXing's class is final, so this one wraps it.
 **/
public final class i_2 extends LuminanceSource {
    public final PlanarYUVLuminanceSource source;

    /** Throws IllegalArgumentException when the crop rectangle does not fit in the frame. */
    public i_2(byte[] yuv, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        source = new PlanarYUVLuminanceSource(yuv, dataWidth, dataHeight, left, top, width, height, false);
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
