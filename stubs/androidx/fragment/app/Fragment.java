package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for AndroidX's Fragment: a piece of screen that its FragmentManager creates, puts into
 * a container view of the host activity, and resumes with the host.
 **/
public class Fragment implements View.OnCreateContextMenuListener {
    /**
     * This manager calls only onCreate, onCreateView and onResume, and onCreate always with null;
     * AndroidX runs the full lifecycle.
     */
    FragmentActivity host;
    FragmentManager manager;
    int containerId;
    View view;
    boolean created;
    boolean detached;

    public Fragment() {
    }

    /**
     * Works before the fragment is attached (field initializers): the host is looked up when the
     * launcher is used.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Unlike AndroidX, which throws once the fragment is past creation, this may be called at
        // any time.
        return new ActivityResultLauncher<>(contract, callback, this::requireActivity);
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public FragmentManager requireFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** Called once, when the fragment is first added. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Builds the fragment's view; a fragment without a view returns null. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the host resumes, and after the view is made while the host is resumed. */
    public void onResume() {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }
}
