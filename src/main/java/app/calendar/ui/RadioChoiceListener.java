/*
 * Applies a choice from an EditEventActivity radio dialog: mode 0 adds a notification entry and
 * redraws the reminders, any other mode writes the repeat choice into repeatText, and both close
 * their dialog.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.scanner.reminder.EditEventActivity;

public final class RadioChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final View view;
    public final EditEventActivity activity;
    public final int mode;
    public RadioChoiceListener(EditEventActivity activity, View view, int mode){
        this.mode=mode;
        this.activity=activity;
        this.view=view;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode){
            case 0:{
                // view is the dialog's root, so the checked id is looked up there.
                RadioButton checkedButton = (RadioButton) view.findViewById(checkedId);
                String txt=checkedButton.getText().toString();
                // Each pick appends, so choosing the same option twice adds two entries.
                activity.notifications.add(new NotificationEntry(txt));
                activity.notificationDialog.dismiss();
                activity.refreshReminders();
                return;
            }
            default: {
                RadioButton checkedButton = (RadioButton) view.findViewById(checkedId);
                // The "Repeat " prefix gives text in the form DateClickListener matches, e.g. a
                // button "Weekly" yields "Repeat Weekly".
                activity.repeatText.setText("Repeat " + checkedButton.getText().toString());
                activity.repeatDialog.dismiss();
            }
        }
    }
}
