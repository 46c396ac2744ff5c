package s3;

/**
 * Stand-in for Play services' Api.ApiOptions.NoOptions: the options of an API that takes none.
 */
public final class b_2 {

    public static final b_2 a = new b_2();

    private b_2() {
    }
}
