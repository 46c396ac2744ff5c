/*
 * Holds child preferences and draws them under the title; unlike AndroidX, findPreference never
 * returns the group itself when its own key matches, and a null key fails with
 * NullPointerException, not AndroidX's IllegalArgumentException.
 */
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's PreferenceGroup: a titled group of preferences, shown as its title over
 * the rows of its children.
 **/
public class PreferenceGroup extends Preference {
    final ArrayList<Preference> children = new ArrayList<>();

    public void add(Preference preference) {
        children.add(preference);
    }

    /** The preference with the key in this group or below, or null. */
    public Preference findPreference(CharSequence key) {
        for (Preference child : children) {
            if (key.toString().equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }

    @Override
    public View row(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, 0);
            group.addView(titleView);
        }
        for (Preference child : children) {
            group.addView(child.row(context));
        }
        return group;
    }
}
