package c;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for AndroidX's StartActivityForResult contract: starts the intent and answers with its
 * result code and data.
 **/
public class d_2 extends ActivityResultContract<Intent, a_2> {
    @Override
    public void launch(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public a_2 parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
