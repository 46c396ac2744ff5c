/*
 * Saves the choice made in a settings radio group and closes its dialog. Mode 0 treats the checked
 * button's label as the reminder time: it shows it in reminderTimeText, stores it under "reminder"
 * in the default shared preferences and dismisses the notification dialog. Any other mode does the
 * same for the repeat frequency, storing it under "frequency" and dismissing the repeat dialog.
 */
package app.calendar.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class ReminderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final SettingsFragment fragment;
    public final View view;

    public ReminderRadioListener(SettingsFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int mode = this.mode;
        View view = this.view;
        SettingsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The checked button is looked up in the stored view, not the group, so that view
                // must hold the group's buttons and one of them must be checked.
                fragment.reminderTimeText
                        .setText(((RadioButton) view.findViewById(radioGroup.getCheckedRadioButtonId()))
                        .getText().toString());
                String reminder = ((RadioButton) view
                        .findViewById(radioGroup.getCheckedRadioButtonId())).getText()
                        .toString();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
                editor.putString("reminder", reminder);
                editor.apply();
                fragment.notificationDialog.dismiss();
                return;
            default:
                fragment.reminderFrequencyText
                        .setText(((RadioButton) view.findViewById(radioGroup.getCheckedRadioButtonId()))
                        .getText().toString());
                // Only the stored value gets the prefix: a button labelled Weekly shows Weekly but
                // is saved as Repeat Weekly.
                String frequency = "Repeat ".concat(((RadioButton) view
                        .findViewById(radioGroup.getCheckedRadioButtonId())).getText()
                        .toString());
                SharedPreferences.Editor frequencyEditor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
                frequencyEditor.putString("frequency", frequency);
                frequencyEditor.apply();
                fragment.repeatDialog.dismiss();
                return;
        }
    }
}
