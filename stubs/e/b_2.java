package e;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's ActionBar: wraps the framework action bar of the toolbar.
 **/
public final class b_2 {
    final ActionBar actionBar;

    b_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled: shows the Up arrow. */
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
