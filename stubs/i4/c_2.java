package i4;

/**
 * Stand-in for the Rx-like library's UndeliverableException under its short name: wraps an error
 * that could not be delivered to an observer.
 **/
public final class c_2 extends IllegalStateException {
    public c_2(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
