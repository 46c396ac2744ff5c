package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentManager: keeps an activity's fragments, carries out the
 * operations of committed transactions on the activity's container views, and saves which
 * fragment class sits in which container so a recreated activity gets them back.
 **/
public class FragmentManager {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    void execute(int op, int containerId, Fragment fragment) {
        switch (op) {
            case OP_REPLACE:
                // Replaced fragments only lose their view and their place in added; AndroidX also
                // takes them through onPause, onStop and onDestroy.
                for (Fragment old : new ArrayList<>(added)) {
                    if (old.containerId == containerId) {
                        destroyView(old);
                        added.remove(old);
                    }
                }
                // then added like OP_ADD
            case OP_ADD:
                fragment.host = host;
                fragment.manager = this;
                fragment.containerId = containerId;
                fragment.detached = false;
                added.add(fragment);
                if (!fragment.created) {
                    fragment.created = true;
                    fragment.onCreate(null);
                }
                createView(fragment);
                break;
            case OP_DETACH:
                destroyView(fragment);
                fragment.detached = true;
                break;
            case OP_ATTACH:
                if (fragment.detached) {
                    fragment.detached = false;
                    createView(fragment);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown fragment op " + op);
        }
    }

    void createView(Fragment fragment) {
        // AndroidX throws IllegalArgumentException naming a missing container id; here a missing
        // container gives a NullPointerException only once onCreateView returns a view.
        ViewGroup container = host.findViewById(fragment.containerId);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        if (host.lifecycle.resumed) {
            fragment.onResume();
        }
    }

    void destroyView(Fragment fragment) {
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
    }

    Bundle save() {
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Integer> containers = new ArrayList<>();
        for (Fragment fragment : added) {
            if (!fragment.detached) {
                classes.add(fragment.getClass().getName());
                containers.add(fragment.containerId);
            }
        }
        Bundle state = new Bundle();
        state.putStringArrayList("classes", classes);
        state.putIntegerArrayList("containers", containers);
        return state;
    }

    /**
     * Makes each saved fragment anew (public no-argument constructor) into its container. A
     * container the new layout no longer has (a pager page) is left to its new owner.
     */
    void restore(Bundle state) {
        ArrayList<String> classes = state.getStringArrayList("classes");
        ArrayList<Integer> containers = state.getIntegerArrayList("containers");
        for (int i = 0; i < classes.size(); i++) {
            if (host.findViewById(containers.get(i)) != null) {
                try {
                    // The saved state is only the class name and the container; AndroidX also
                    // keeps arguments, view state and the fragment's own saved bundle.
                    Fragment fragment = (Fragment) Class.forName(classes.get(i), true, host.getClassLoader())
                            .getConstructor().newInstance();
                    execute(OP_ADD, containers.get(i), fragment);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to instantiate fragment " + classes.get(i), e);
                }
            }
        }
    }

    void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (!fragment.detached) {
                fragment.onResume();
            }
        }
    }
}
