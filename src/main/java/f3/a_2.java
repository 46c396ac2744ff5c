package f3;

/**
 * Holds a non-null name. Equality and hash depend only on that name.
 */
public final class a_2 {
    public final String a;

    public a_2(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.a = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof a_2)) {
            return false;
        }
        return a.equals(((a_2) o).a);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return 1000003 ^ a.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.activity.e_2.j(new StringBuilder("Encoding{name=\""), a, "\"}");
    }
}
