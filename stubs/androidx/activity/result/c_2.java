package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

import java.util.function.Supplier;

/**
 * Stand-in for ActivityResultLauncher under its obfuscated name; registerForActivityResult returns
 * it, so it fits fields of either name.
 **/
public class c_2<I> extends ActivityResultLauncher<I> {
    public <O> c_2(ActivityResultContract<I, O> contract, b_2<O> callback,
            Supplier<FragmentActivity> host) {
        super(contract, callback, host);
    }
}
