package s3;

/**
 * Stand-in for Play services' GoogleApi.Settings: the default settings of an API client.
 */
public final class f_2 {

    public static final f_2 b = new f_2();

    private f_2() {
    }
}
