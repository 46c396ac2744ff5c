/*
 * Always stores in the default SharedPreferences, where AndroidX can also switch the file name or
 * use a PreferenceDataStore.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AndroidX's PreferenceManager: stores preferences in the default SharedPreferences
 * and holds the root screen. While mNoCommit is true, writes collect in mEditor without being
 * applied.
 **/
public final class PreferenceManager {
    public final SharedPreferences prefs;
    public SharedPreferences.Editor mEditor;
    public boolean mNoCommit;
    public PreferenceScreen mPreferenceScreen;

    public PreferenceManager(Context context) {
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The editor to write through; the caller applies it unless mNoCommit is true. */
    public SharedPreferences.Editor getEditor() {
        if (!mNoCommit) {
            return prefs.edit();
        }
        if (mEditor == null) {
            mEditor = prefs.edit();
        }
        return mEditor;
    }
}
