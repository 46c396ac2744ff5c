/*
 * Closes the theme dialog of a SettingsFragment whenever its radio selection changes; the checked
 * id is neither read nor saved here.
 */
package app.calendar.ui;

import android.widget.RadioGroup;

public final class ThemeChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settingsFragment;

    public ThemeChoiceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        settingsFragment.themeDialog.dismiss();
    }
}
