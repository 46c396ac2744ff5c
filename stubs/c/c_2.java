package c;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for AndroidX's merged ActivityResultContracts class; kind 0, the only one the app uses,
 * is RequestPermission: asks for one permission and answers whether it was granted.
 **/
public class c_2 extends ActivityResultContract<String, Boolean> {
    public c_2(int kind) {
    }

    @Override
    public void launch(Activity activity, String permission, int requestCode) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK;
    }
}
