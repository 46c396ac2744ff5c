package a6;

/**
 * Stand-in for ZXing's ReaderException under its short name: decoding failed.
 **/
public class k_2 extends Exception {
    public k_2(Throwable cause) {
        super(cause);
    }
}
