package androidx.transition;

import android.view.View;

import java.util.HashMap;

/**
 * Stand-in for androidx.transition's TransitionValuesMaps: the values captured in one run of a
 * transition, keyed by view.
 */
public final class TransitionValuesMaps extends HashMap<View, Object> {
}
