package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidX's Preference: one stored setting shown as a row with title and summary.
 * With entries it is a list preference: a tap offers the entries and stores the chosen entry
 * value under the key.
 **/
public class Preference {
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    PreferenceManager manager;

    /** Takes the manager's storage and stores the default if unset. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        if (key != null && defaultValue != null && !manager.prefs.contains(key)) {
            persist(defaultValue);
        }
    }

    public void onDetached() {
        manager = null;
    }

    void persist(String value) {
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putString(key, value);
        if (!manager.mNoCommit) {
            editor.apply();
        }
    }

    /** The row showing this preference. */
    public View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setText(title);
        TextView summaryView = new TextView(context);
        summaryView.setText(summaryText());
        row.addView(titleView);
        row.addView(summaryView);
        if (entries != null) {
            row.setOnClickListener(view -> new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(entries, indexOf(manager.prefs.getString(key, defaultValue)),
                            (dialog, which) -> {
                                // The value is stored without consulting any change listener,
                                // unlike AndroidX's ListPreference.
                                persist(entryValues[which].toString());
                                summaryView.setText(summaryText());
                                dialog.dismiss();
                            })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show());
        }
        return row;
    }

    /** The summary, or for a list the entry of the stored value. */
    CharSequence summaryText() {
        // A set summary is returned as it is; AndroidX's ListPreference instead puts the entry
        // into a %s in the summary.
        if (summary != null || entries == null || manager == null) {
            return summary;
        }
        int index = indexOf(manager.prefs.getString(key, defaultValue));
        return index < 0 ? null : entries[index];
    }

    int indexOf(String value) {
        for (int i = 0; entryValues != null && i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
