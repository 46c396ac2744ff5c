/*
 * Shows the root screen's rows in a plain ScrollView over a LinearLayout rather than AndroidX's
 * RecyclerView, and always passes a null root key, where AndroidX calls
 * onCreatePreferences(savedInstanceState, rootKey) with the key from its arguments.
 */
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat: makes the preference manager, lets the
 * subclass fill it in onCreatePreferences(rootKey), and shows the rows of the manager's root screen
 * in a scrolling list. MSG_BIND_PREFERENCES on mHandler (re)binds the list.
 **/
public abstract class PreferenceFragmentCompat extends Fragment {
    public static final int MSG_BIND_PREFERENCES = 1;

    public PreferenceManager mPreferenceManager;
    /** The fragment has preferences. */
    public boolean mHavePrefs;
    /** Its list exists. */
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_BIND_PREFERENCES) {
            bind();
            return true;
        }
        return false;
    });
    LinearLayout list;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences((String) null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        mInitDone = true;
        if (mHavePrefs) {
            bind();
        }
        return scroll;
    }

    void bind() {
        list.removeAllViews();
        if (mPreferenceManager.mPreferenceScreen != null) {
            list.addView(mPreferenceManager.mPreferenceScreen.row(list.getContext()));
        }
    }
}
