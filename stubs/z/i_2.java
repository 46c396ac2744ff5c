package z;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

/**
 * Stand-in for ActivityOptionsCompat.makeSceneTransitionAnimation with one shared element.
 **/
public final class i_2 {
    private i_2() {
    }

    public static ActivityOptions a(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
