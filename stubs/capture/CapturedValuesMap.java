package capture;

import android.view.View;

import java.util.HashMap;

/**
 * Stands in for androidx.transition's TransitionValuesMaps: the values captured in one run of a
 * transition, keyed by view.
 */
public final class CapturedValuesMap extends HashMap<View, Object> {
}
