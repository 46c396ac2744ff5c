/*
 * Static helper with a private constructor; it returns the platform's scene-transition options
 * unchanged, for passing when the next screen is started.
 */
package app.transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

/**
 * Start options for a screen that opens with a shared-element transition from one view.
 **/
public final class ActivityTransition {
    private ActivityTransition() {
    }

    public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
