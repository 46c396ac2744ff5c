package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for Material's FloatingActionButton: a round action button that can be hidden and
 * shown again.
 **/
public final class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the button. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Shows the button and then tells the listener, if any. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        // Visibility changes at once with no animation, and onShown runs before show returns,
        // unlike Material's animated show.
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    /** Told when the button has been shown. */
    public interface OnVisibilityChangedListener {
        void onShown(FloatingActionButton button);
    }
}
