package collection;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stands in for androidx.collection.ArrayMap as app.transition uses it: each scene root mapped to
 * the list of transitions running on it.
 */
public final class RunningTransitionMap extends HashMap<ViewGroup, ArrayList<?>> {
}
