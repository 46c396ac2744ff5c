/*
 * Holds a single name fixed at construction and refuses null up front, so equals and hashCode can
 * dereference it without checks; two instances with the same name are interchangeable as set or
 * map keys.
 */
package f3;

/**
 * An encoding, known by its non-null name. Equality and hash depend only on that name.
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return 1000003 ^ name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
