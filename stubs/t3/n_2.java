package t3;

/**
 * Stand-in for Play services' TaskApiCall and its builder (one name): the remote call e and its
 * flag c. The caller sets the features b and method key d on the builder; nothing reads them.
 */
public final class n_2 {

    public e.e_2 e;
    public r3.c_2[] b;
    public boolean c;
    public int d;

    public n_2() {
    }

    public n_2(n_2 builder, r3.c_2[] features, boolean flag, int methodKey) {
        this.e = builder.e;
        this.c = flag;
    }
}
