/*
 * Adds nothing to Student; its constructor passes all three values straight through.
 */
package app.attendance;

/**
 * A student row as read from the student database.
 **/
public final class StudentRecord extends Student {
    public StudentRecord(int color, String roll, String name) {
        super(color, roll, name);
    }
}
