package viewsupport;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * Stands in for the view properties of androidx.transition's ViewUtils: kind 6 is a view's
 * transition alpha, kind 7 its clip bounds.
 */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public ViewProperty(int kind, Class type, String name) {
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
