package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Stand-in for AndroidX's ResourcesCompat: its colour and drawable getters.
 **/
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /** The colour resource, resolved against the theme where the API allows. */
    @SuppressWarnings("deprecation")
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? resources.getColor(id, theme) : resources.getColor(id);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
