package i4;

/**
 * Stand-in for Play services' OnCanceledListener.
 */
public interface h_2 {
    void onCanceled();
}
