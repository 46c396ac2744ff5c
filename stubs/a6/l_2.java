package a6;

/**
 * Stand-in for ZXing's Result under its short name: the text a decoded code holds.
 **/
public final class l_2 {
    /** The decoded text. */
    public final String a;

    public l_2(com.google.zxing.Result result) {
        a = result.getText();
    }
}
