package drawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for ResourcesCompat's drawable getter.
 **/
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
