package w3;

/**
 * Stand-in for Play services' Api.ClientKey: identifies the client of one API. Only kind 1 is used.
 */
public final class b_2 {

    public b_2(int kind) {
    }
}
