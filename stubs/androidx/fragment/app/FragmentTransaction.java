package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentTransaction: records fragment operations and applies them on
 * commit.
 **/
public abstract class FragmentTransaction {
    final FragmentManager manager;
    /** Each op is {command, container id}, with the fragment at the same index in targets. */
    final ArrayList<int[]> ops = new ArrayList<>();
    final ArrayList<Fragment> targets = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    void addOp(int command, int containerId, Fragment fragment) {
        ops.add(new int[]{command, containerId});
        targets.add(fragment);
    }

    /** Destroys the fragment's view but keeps the fragment. */
    public FragmentTransaction detach(Fragment fragment) {
        addOp(FragmentManager.OP_DETACH, 0, fragment);
        return this;
    }

    /** Makes a detached fragment's view again in its container. */
    public FragmentTransaction attach(Fragment fragment) {
        addOp(FragmentManager.OP_ATTACH, 0, fragment);
        return this;
    }

    /** Applies the operations at once; returns -1, as nothing goes on the back stack. */
    public int commit() {
        // This runs the ops at once; AndroidX schedules them for later and throws if the same
        // transaction is committed twice.
        for (int i = 0; i < ops.size(); i++) {
            manager.execute(ops.get(i)[0], ops.get(i)[1], targets.get(i));
        }
        ops.clear();
        targets.clear();
        return -1;
    }
}
