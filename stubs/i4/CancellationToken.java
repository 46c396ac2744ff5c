package i4;

/**
 * Stand-in for Play services' CancellationToken: lets a call learn that its caller canceled it.
 */
public abstract class CancellationToken {

    /** Runs the listener once cancellation is requested (at once if it already was). */
    public abstract void onCanceledRequested(b_2 listener);
}
