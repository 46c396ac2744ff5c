package app.location;

public abstract class b_2 {
    public static final e.e_2 a;

    static {
        // Built once, at class load, under the name "LocationServices.API".
        com.bumptech.glide.manager.d_2 builder = new com.bumptech.glide.manager.d_2(9);
        w3.b_2 key = new w3.b_2(1);
        a = new e.e_2("LocationServices.API", key, builder);
    }
}
