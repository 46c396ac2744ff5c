/*
 * One property class serves both values, chosen by kind; every kind other than TRANSITION_ALPHA
 * reads and writes the clip bounds.
 */
package androidx.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * Stands in for the view properties of androidx.transition's ViewUtils: TRANSITION_ALPHA is a
 * view's transition alpha, CLIP_BOUNDS its clip bounds.
 */
public final class ViewUtilsProperty extends Property<View, Object> {
    public static final int TRANSITION_ALPHA = 6;
    public static final int CLIP_BOUNDS = 7;

    public final int kind;

    @SuppressWarnings("unchecked")
    public ViewUtilsProperty(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == TRANSITION_ALPHA ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == TRANSITION_ALPHA) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
