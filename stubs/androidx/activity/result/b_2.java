package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultCallback: receives the parsed result once.
 **/
public interface b_2<O> {
    void a(O result);
}
