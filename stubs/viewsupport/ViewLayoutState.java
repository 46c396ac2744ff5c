package viewsupport;

import android.view.View;

/**
 * Stands in for androidx.core.view.ViewCompat's layout-state check.
 */
public final class ViewLayoutState {
    private ViewLayoutState() {
    }

    /** True once the view has been laid out since it was last attached. */
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
