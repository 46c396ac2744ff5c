package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Stand-in for AndroidX's ActivityResultContracts: the two contracts the app uses.
 **/
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** RequestPermission: asks for one permission and answers whether it was granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public void launch(Activity activity, String permission, int requestCode) {
            // This always calls requestPermissions, whereas AndroidX answers true at once, with no
            // dialog, when the permission is already held.
            activity.requestPermissions(new String[]{permission}, requestCode);
        }

        @Override
        public Boolean parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK;
        }
    }

    /** StartActivityForResult: starts the intent and answers with its result code and data. */
    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public void launch(Activity activity, Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
