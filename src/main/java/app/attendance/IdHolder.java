/*
 * Holds a single int id, fixed at construction.
 */
package app.attendance;

public final class IdHolder {

    public final int id;

    public IdHolder(int id) {
        this.id = id;
    }
}
