package a6;

/**
 * Stand-in for ZXing's DecodeHintType under its short name. Each constant names the
 * com.google.zxing.DecodeHintType of the same name.
 **/
public enum c_2 {
    POSSIBLE_FORMATS;

    /** The ZXing hint this constant stands for. */
    com.google.zxing.DecodeHintType toZxing() {
        return com.google.zxing.DecodeHintType.valueOf(name());
    }
}
