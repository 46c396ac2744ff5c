/*
 * Immutable record of a list row's name, description, color, date and id.
 */
package app.attendance;

public final class ListItem {

    public final String name;
    public final String description;
    public final String color;
    public final String date;
    public final int id;

    public ListItem(String name, String description, String attended, String date, int id) {
        this.name = name;
        this.description = description;
        // color is filled from the attended argument.
        this.color = attended;
        this.date = date;
        this.id = id;
    }
}
