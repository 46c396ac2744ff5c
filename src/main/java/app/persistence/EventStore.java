/*
 * Holds only a shared constant; the class has no state or methods.
 */
package app.persistence;

import f3.Encoding;

/**
 * The event store; ENCODING names the form its events are stored in.
 */
public final class EventStore {
    public static final Encoding ENCODING = new Encoding("sqlite");
}
