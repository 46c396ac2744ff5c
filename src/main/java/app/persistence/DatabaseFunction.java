/*
 * Takes and returns Object, so callers cast both the database and the result themselves.
 */
package app.persistence;

/**
 * A step the event store applies to its SQLiteDatabase.
 */
public interface DatabaseFunction {
    Object apply(Object db);
}
