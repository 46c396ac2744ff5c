package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx.core.view.ViewCompat's layout-state check.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    /** True once the view has been laid out since it was last attached. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
