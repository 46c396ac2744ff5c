/*
 * Shows the default reminder time and frequency saved in shared preferences and builds three radio
 * dialogs for the reminder time, the frequency and the app theme. The dialogs are created up front
 * but not shown here. The two cards and each dialog's back button share
 * ReminderDialogClickListener, told apart by mode 0 to 4. Radio choices go to
 * ReminderRadioListener in modes 0 and 1, or to ThemeChoiceListener, which closes themeDialog
 * through this fragment's field.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.tower.attendance.free.R;

public class SettingsFragment extends Fragment {
    public CardView reminderTimeCard;
    public CardView reminderFrequencyCard;
    public TextView reminderTimeText;
    public TextView reminderFrequencyText;
    public AlertDialog notificationDialog;
    public AlertDialog repeatDialog;
    public AlertDialog themeDialog;

    public SettingsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_user_settings, viewGroup, false);
        reminderTimeCard = (CardView) root.findViewById(R.id.UserSettingsFragment_CardView_ReminderTime);
        reminderFrequencyCard = (CardView) root.findViewById(R.id.UserSettingsFragment_CardView_ReminderFrequency);
        reminderTimeText = (TextView) root.findViewById(R.id.UserSettingsFragment_TextView_DefaultReminderTime);
        reminderFrequencyText = (TextView) root.findViewById(R.id.UserSettingsFragment_TextView_DefaultReminderFrequency);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // When the "reminder" or "frequency" preference is unset, the screen shows the default
        // string instead. The frequency is shown without the "Repeat " prefix it is stored with,
        // as ReminderRadioListener shows it.
        reminderTimeText.setText(defaultSharedPreferences.getString("reminder", getResources().getString(R.string.at_the_time_of_event)));
        reminderFrequencyText.setText(defaultSharedPreferences.getString("frequency", "One-Time").replace("Repeat ", ""));
        // One builder serves all three dialogs: each setView replaces the previous view, so each
        // create() must follow its own setView for every dialog to keep its own layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        // Inflated with no parent, as the view belongs to a dialog and not the fragment's layout.
        View notificationView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_alert_dialog_notification, null, false);
        ((RadioGroup) notificationView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new ReminderRadioListener(this, notificationView, 0));
        builder.setView(notificationView);
        notificationDialog = builder.create();
        // Back buttons use modes 2, 3 and 4 for the notification, repeat and theme dialogs, after
        // the cards' 0 and 1.
        notificationView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ReminderDialogClickListener(this, 2));
        View repeatView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_alert_dialog_repeat, null, false);
        ((RadioGroup) repeatView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new ReminderRadioListener(this, repeatView, 1));
        builder.setView(repeatView);
        repeatDialog = builder.create();
        repeatView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ReminderDialogClickListener(this, 3));
        View themeView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_alert_dialog_apptheme, null, false);
        ((RadioGroup) themeView.findViewById(R.id.AlertDialogLayout_RadioGroup)).setOnCheckedChangeListener(new ThemeChoiceListener(this));
        builder.setView(themeView);
        themeDialog = builder.create();
        themeView.findViewById(R.id.AlertDialogLayout_Button_Back).setOnClickListener(new ReminderDialogClickListener(this, 4));
        // The cards get their listeners last, once all three dialogs exist.
        reminderTimeCard.setOnClickListener(new ReminderDialogClickListener(this, 0));
        reminderFrequencyCard.setOnClickListener(new ReminderDialogClickListener(this, 1));
        return root;
    }
}
