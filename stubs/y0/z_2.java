package y0;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceScreen;

/**
 * Stand-in for AndroidX's PreferenceManager: stores preferences in the default SharedPreferences
 * and holds the root screen (g). While e (no-commit) is true, writes collect in the editor d
 * without being applied.
 **/
public final class z_2 {
    public final SharedPreferences prefs;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public z_2(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The editor to write through; the caller applies it unless e is true. */
    public SharedPreferences.Editor editor() {
        if (!e) {
            return prefs.edit();
        }
        if (d == null) {
            d = prefs.edit();
        }
        return d;
    }
}
