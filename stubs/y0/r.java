package y0;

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
 * Stand-in for AndroidX's PreferenceFragmentCompat: makes the preference manager c, lets the
 * subclass fill it in e(rootKey), and shows the rows of the root screen c.g in a scrolling list.
 * e = the fragment has preferences, f = its list exists; message 1 on h (re)binds the list.
 **/
public abstract class r extends Fragment {
    public z_2 c;
    public boolean e;
    public boolean f;
    public final Handler h = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bind();
            return true;
        }
        return false;
    });
    LinearLayout list;

    /** onCreatePreferences. */
    public abstract void e(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = new z_2(requireContext());
        e((String) null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        f = true;
        if (e) {
            bind();
        }
        return scroll;
    }

    void bind() {
        list.removeAllViews();
        if (c.g != null) {
            list.addView(c.g.row(list.getContext()));
        }
    }
}
