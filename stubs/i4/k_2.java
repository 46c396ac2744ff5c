package i4;

/**
 * Stand-in for Play services' TaskCompletionSource: the producer side of task a. Built with a
 * token, it cancels a when the token is canceled.
 */
public final class k_2 {

    public final q_2 a = new q_2();

    public k_2() {
    }

    public k_2(CancellationToken token) {
        token.onCanceledRequested(task -> {
            a.i();
            return null;
        });
    }

    /** Fails the task unless it is already complete. */
    public void a(Exception exception) {
        a.g(exception);
    }
}
