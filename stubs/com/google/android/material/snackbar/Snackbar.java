package com.google.android.material.snackbar;

import android.view.View;
import android.widget.FrameLayout;

import app.attendance.ClickHandler;

/**
 * Stand-in for Material's Snackbar: a bar with a message and an optional
 * action at the bottom of the screen. The action's click runs through the app's ClickHandler
 * (its default branch runs the listener, then dismisses the bar).
 **/
public final class Snackbar extends BaseTransientBottomBar {
    public final SnackbarContentLayout content;

    private Snackbar(View anchor, FrameLayout view, SnackbarContentLayout content) {
        super(findParent(anchor), view);
        this.content = content;
    }

    /** A bar with this text for the screen that shows the anchor view; show() shows it. */
    public static Snackbar make(View anchor, CharSequence text) {
        // Takes no duration argument, unlike Material's make, so every bar lasts DURATION_MS.
        SnackbarContentLayout content = new SnackbarContentLayout(anchor.getContext());
        content.messageView.setText(text);
        FrameLayout view = new FrameLayout(anchor.getContext());
        view.addView(content);
        return new Snackbar(anchor, view, content);
    }

    /** Shows an action button with this text; a click runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        content.actionView.setText(text);
        // The action is shown even for empty text or a null listener, where Material's setAction
        // would hide it.
        content.actionView.setVisibility(View.VISIBLE);
        content.actionView.setOnClickListener(new ClickHandler(8, this, listener));
        return this;
    }
}
