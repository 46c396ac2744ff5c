package io.reactivex.rxjava3.exceptions;

/**
 * Stand-in for RxJava's UndeliverableException: wraps an error
 * that could not be delivered to an observer.
 **/
public final class UndeliverableException extends IllegalStateException {
    public UndeliverableException(Throwable cause) {
        // RxJava's message continues past this sentence, but here it stops.
        super("The exception could not be delivered to the consumer", cause);
    }
}
