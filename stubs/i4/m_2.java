package i4;

/**
 * Stand-in for Play services' cancellation token implementation. Task a completes when
 * cancellation is requested, so a.c means canceled.
 */
public final class m_2 extends CancellationToken {

    public final q_2 a = new q_2();

    /** Requests cancellation. */
    public void cancel() {
        a.h(null);
    }

    @Override
    public void onCanceledRequested(b_2 listener) {
        a.b(listener);
    }
}
