package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentActivity: an activity that hosts fragments (and puts them back
 * after it is recreated) and routes activity and permission results to the launchers made by
 * registerForActivityResult.
 **/
public class FragmentActivity extends Activity {
    /** Request codes are FIRST_REQUEST + the launcher's index in launchers. */
    static final int FIRST_REQUEST = 1;
    static final String SAVED_FRAGMENTS = "androidx.fragment.app.fragments";

    final ArrayList<ActivityResultLauncher<?>> launchers = new ArrayList<>();
    final Lifecycle lifecycle = new Lifecycle();
    final FragmentManager fragments = new FragmentManager(this);

    /** Works before onCreate, so activities may call it from field initializers. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<>(contract, callback, () -> this);
    }

    /** The request code under which the launcher's results come back to this activity. */
    public int requestCode(ActivityResultLauncher<?> launcher) {
        // Codes are 1, 2, and so on, in order of first launch, and a launcher keeps its code;
        // AndroidX draws a random code when the launcher is registered.
        int index = launchers.indexOf(launcher);
        if (index < 0) {
            index = launchers.size();
            launchers.add(launcher);
        }
        return FIRST_REQUEST + index;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** After onCreate has set the content view, the saved fragments go back into their containers. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // AndroidX restores fragments inside super.onCreate with their arguments and saved state;
        // here each one is a new instance with neither.
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState.getBundle(SAVED_FRAGMENTS));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(SAVED_FRAGMENTS, fragments.save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.resumed = true;
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        // Fragments get no onPause here, unlike AndroidX.
        lifecycle.resumed = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST;
        if (index >= 0 && index < launchers.size()) {
            launchers.get(index).deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_REQUEST;
        if (index >= 0 && index < launchers.size()) {
            boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            launchers.get(index).deliver(granted ? RESULT_OK : RESULT_CANCELED, null);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
