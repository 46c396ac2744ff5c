package app.persistence;

import f3.a_2;

/**
 * The event store; ENCODING names the form its events are stored in.
 */
public final class EventStore {
    public static final a_2 ENCODING = new a_2("sqlite");
}
