package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResultContract: how to start a request and how to read its
 * answer.
 **/
public abstract class ActivityResultContract<I, O> {
    /** Starts the request; the answer comes back to the activity under requestCode. */
    public abstract void launch(Activity activity, I input, int requestCode);

    /**
     * Reads the answer. Permission answers arrive as RESULT_OK (granted) or RESULT_CANCELED.
     */
    public abstract O parseResult(int resultCode, Intent data);
}
