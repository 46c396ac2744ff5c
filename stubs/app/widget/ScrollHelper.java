package app.widget;

import android.view.ViewGroup;

/**
 * Stand-in for Material's Snackbar class under this name: the bottom bar with a message (the
 * same class as j5.l_2).
 **/
public abstract class ScrollHelper extends TransientBar {
    protected ScrollHelper(ViewGroup parent, ViewGroup view) {
        super(parent, view);
    }
}
