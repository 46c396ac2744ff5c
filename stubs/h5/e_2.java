package h5;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import i0.c_2;

/**
 * Stand-in for ActivityOptionsCompat: u makes a scene transition with shared (view, name) pairs,
 * E gives its bundle.
 **/
public final class e_2 {
    final ActivityOptions options;

    private e_2(ActivityOptions options) {
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    public static e_2 u(Activity activity, c_2... sharedElements) {
        Pair<View, String>[] pairs = new Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = Pair.create((View) sharedElements[i].first, (String) sharedElements[i].second);
        }
        return new e_2(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    /** toBundle. */
    public Bundle E() {
        return options.toBundle();
    }
}
