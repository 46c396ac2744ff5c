package a6;

/**
 * Stand-in for ZXing's NotFoundException under its short name: no code was found in the image.
 **/
public final class h_2 extends k_2 {
    public h_2(Throwable cause) {
        super(cause);
    }
}
