package e4;

/**
 * Stand-in for Play services' location callback transport: the ILocationCallback binder whose
 * holder c gets the results.
 */
public final class j_2 extends app.location.h_2 {

    public final t3.j_2 c;

    public j_2(t3.j_2 holder) {
        this.c = holder;
    }
}
