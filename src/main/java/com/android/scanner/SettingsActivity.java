/*
 * Shows the settings screen: the activity hosts a toolbar with an up arrow and, on first creation,
 * adds SettingsFragment into the settings container. The fragment builds its preference hierarchy
 * by hand from the root_preferences XML, working directly on PreferenceManager and
 * PreferenceFragmentCompat fields, and installs the result as the manager's screen. It also
 * listens to the default shared preferences and, when the frequency key changes, writes the
 * current value back through a new editor.
 */
package com.android.scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceScreen;

import com.tower.attendance.free.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        Toolbar settingsToolbar = findViewById(R.id.settingsToolbar);
        setSupportActionBar(settingsToolbar);

        // Skipped on recreation because the fragment manager restores the fragment that was
        // already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(R.id.settings, new SettingsFragment(), null, 2);
            // Passing false commits without allowing state loss, so the commit throws if the
            // activity state has already been saved.
            fragmentTransaction.commitInternal(false);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    public static class SettingsFragment extends PreferenceFragmentCompat implements
            SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public void onCreatePreferences(String rootKey) {
            androidx.preference.PreferenceManager prefManager = mPreferenceManager;
            // Throws when mPreferenceManager is still null, as the message says.
            if (prefManager == null)
                throw new RuntimeException("This should be called after super.onCreate.");
            Context context = requireContext();
            // Registers on the context's default shared preferences, so onSharedPreferenceChanged
            // below is called for keys written to that store.
            PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
            // While mNoCommit is true, default values written during inflation collect in the
            // shared editor instead of being committed one by one; that editor is applied once
            // below and then the flag is cleared.
            prefManager.mNoCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, prefManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
            Preference xmlRoot;
            try {
                xmlRoot = inflater.inflate(parser);
            } finally {
                // The parser is closed even when inflation throws.
                parser.close();
            }
            // The cast throws ClassCastException if the XML root element is not a
            // PreferenceScreen.
            PreferenceScreen newRoot = (PreferenceScreen) xmlRoot;
            xmlRoot = newRoot;
            xmlRoot.onAttachedToHierarchy(prefManager);
            SharedPreferences.Editor editor = prefManager.mEditor;
            if (editor != null) {
                editor.apply();
            }
            prefManager.mNoCommit = false;
            // A non-null rootKey selects a nested screen by key; an unknown key yields null, which
            // also fails the instanceof check and throws.
            if (rootKey != null) {
                xmlRoot = newRoot.findPreference(rootKey);
                boolean canReuse = xmlRoot instanceof PreferenceScreen;
                if (!canReuse) {
                    throw new IllegalArgumentException(
                            "Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen preferenceToRemove = (PreferenceScreen) xmlRoot;
            androidx.preference.PreferenceManager preferenceManager = mPreferenceManager;
            PreferenceGroup currentRoot =
                    preferenceManager.mPreferenceScreen;
            // The root is swapped only when it differs. The old root gets onDetached() before it
            // is replaced.
            boolean rootChanged = preferenceToRemove != currentRoot;

            if (rootChanged) {
                if (currentRoot != null) {
                    currentRoot.onDetached();
                }
                preferenceManager.mPreferenceScreen = preferenceToRemove;
            }

            boolean hasNewRoot = rootChanged && preferenceToRemove != null;
            if (hasNewRoot) {
                // When mInitDone is still false, only mHavePrefs is set and nothing is posted
                // here.
                mHavePrefs = true;
                if (mInitDone) {
                    Handler handler = mHandler;
                    // Queues MSG_BIND_PREFERENCES only when none is pending, so repeated calls post
                    // it at most once.
                    if (!handler.hasMessages(MSG_BIND_PREFERENCES)) {
                        handler.obtainMessage(MSG_BIND_PREFERENCES).sendToTarget();
                    }
                }
            }
        }
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only the frequency key is handled and all other keys are ignored. If frequency has
            // no stored value, the default text is read and written, so the key then holds "At the
            // time of event".
            if (key.equals("frequency")) {
                String value = sharedPreferences.getString(key, "At the time of event");

                // requireActivity() throws if the fragment is detached; apply() writes
                // asynchronously and does not report failure.
                SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(requireActivity());
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }
}
