/*
 * Holds one student's data; color, name and roll number are fixed at construction, and only the
 * selected flag changes later.
 */
package app.attendance;

/**
 * A student of a class. `selected` marks the row in the class screen's selection mode.
 **/
public class Student {
    public final int color;
    public final String name;
    public final String rollNo;
    public boolean selected;

    public Student(int color, String roll, String name) {
        this.color = color;
        this.rollNo = roll;
        this.name = name;
    }
}
