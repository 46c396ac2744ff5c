package j5;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.attendance.ClickHandler;
import app.widget.ScrollHelper;

/**
 * Stand-in for Material's Snackbar under its short name: a bar with a message and an optional
 * action at the bottom of the screen. The action's click runs through the app's ClickHandler
 * (its default branch runs the listener, then dismisses the bar).
 **/
public final class l_2 extends ScrollHelper {
    public final SnackbarContentLayout content;

    private l_2(View anchor, FrameLayout view, SnackbarContentLayout content) {
        super(findParent(anchor), view);
        this.content = content;
    }

    /** A bar with this text for the screen that shows the anchor view; h() shows it. */
    public static l_2 f(View anchor, CharSequence text) {
        SnackbarContentLayout content = new SnackbarContentLayout(anchor.getContext());
        content.messageView.setText(text);
        FrameLayout view = new FrameLayout(anchor.getContext());
        view.addView(content);
        return new l_2(anchor, view, content);
    }

    /** Shows an action button with this text; a click runs the listener and dismisses the bar. */
    public l_2 g(CharSequence text, View.OnClickListener listener) {
        content.actionView.setText(text);
        content.actionView.setVisibility(View.VISIBLE);
        content.actionView.setOnClickListener(new ClickHandler(8, this, listener));
        return this;
    }
}
