/*
 * Immutable value; the constructor argument description is kept in the field subtitle.
 */
package app.attendance;

/**
 * One row of the class table: its colour, name and description.
 **/
public final class ClassItem {
    public final int color;
    public final String name;
    public final String subtitle;

    public ClassItem(int color, String name, String description) {
        this.color = color;
        this.name = name;
        this.subtitle = description;
    }
}
