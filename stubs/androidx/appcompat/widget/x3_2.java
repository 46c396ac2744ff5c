package androidx.appcompat.widget;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * Stands in for the view properties that R8 merged into this AndroidX class: kind 6 is a view's
 * transition alpha, kind 7 its clip bounds.
 */
public final class x3_2 extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public x3_2(int kind, Class type, String name) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == 6 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
