package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

import java.util.function.Supplier;

/**
 * Stand-in for AndroidX's ActivityResultLauncher: starts its contract from the host activity under
 * the request code the host gives it, and hands the parsed answer to the callback.
 **/
public class ActivityResultLauncher<I> {
    final ActivityResultContract<I, Object> contract;
    final ActivityResultCallback<Object> callback;
    /** The activity that launches; for a fragment it is looked up at launch time. */
    final Supplier<FragmentActivity> host;

    @SuppressWarnings("unchecked")
    public <O> ActivityResultLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback,
            Supplier<FragmentActivity> host) {
        this.contract = (ActivityResultContract<I, Object>) contract;
        this.callback = (ActivityResultCallback<Object>) callback;
        this.host = host;
    }

    /**
     * Unlike AndroidX, the request code is claimed from the host at the first launch rather than
     * at registration, and there is no unregister.
     */
    public void launch(I input) {
        FragmentActivity activity = host.get();
        contract.launch(activity, input, activity.requestCode(this));
    }

    /** Called by the host activity with the answer to this launcher's request. */
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
