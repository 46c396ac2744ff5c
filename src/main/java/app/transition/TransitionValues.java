/*
 * Holds what transitions capture for one view: a string-keyed map of property values and the list
 * of transitions that captured them. Equality needs the same view instance and equal value maps,
 * and targets plays no part in equals or hashCode.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

// Values captured for a target view, together with the transitions that captured them.
public final class TransitionValues {

    public final View view;

    public final HashMap<String, Object> values = new HashMap<String, Object>();

    public final ArrayList<Transition> targets = new ArrayList<Transition>();
    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TransitionValues && this.view == ((TransitionValues) o).view &&
                this.values.equals(((TransitionValues) o).values);
    }

    @Override
    public final int hashCode() {
        // Combines the view's hash and the map's hash with factor 31 to stay consistent with
        // equals; a null view throws here.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // Each key and value is printed after the "values:" heading, one entry per line.
        for (String s : (Set<String>) values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }

        return returnValue;
    }
}
