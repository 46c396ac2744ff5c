package androidx.fragment.app;

/**
 * Stand-in for AndroidX's BackStackRecord, the transaction FragmentManager hands out, with the
 * constructor, doAddOp and commitInternal public as the app calls them.
 **/
public final class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    /** Records op opcmd (1 add, 2 replace) of the fragment into the container; the tag is unused. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        addOp(opcmd, containerViewId, fragment);
    }

    public int commitInternal(boolean allowStateLoss) {
        // allowStateLoss is ignored; AndroidX checks it against an already saved state.
        return commit();
    }
}
