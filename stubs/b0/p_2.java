package b0;

import android.content.res.Resources;
import android.os.Build;

/**
 * Stand-in for ResourcesCompat's colour getter.
 **/
public final class p_2 {
    private p_2() {
    }

    /** getColor: the colour resource, resolved against the theme where the API allows. */
    @SuppressWarnings("deprecation")
    public static int b(Resources resources, int id, Resources.Theme theme) {
        return Build.VERSION.SDK_INT >= 23 ? resources.getColor(id, theme) : resources.getColor(id);
    }
}
