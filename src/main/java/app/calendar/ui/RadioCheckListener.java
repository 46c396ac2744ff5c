package app.calendar.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.scanner.reminder.NewEventActivity;

/**
 * Event Listener for Template Option RadioGroups (Repeat Option and Notification Option)
 * of NewEventActivity
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 means the Notification Option group. Any other value means the Repeat Option group.
     */
    public final int mode;
    public final NewEventActivity activity;
    public final View anchor;

    public RadioCheckListener(NewEventActivity activity, View anchor, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0: {
                // if Notification Option changed, add a notification entry with the chosen option and refresh the list
                activity.notifications.add(new NotificationEntry(((RadioButton) anchor.findViewById(checkedId)).getText().toString()));
                activity.notificationDialog.dismiss();
                activity.showNotifications();
                break;
            }
            default: {
                // if Repeat Option changed, display its message
                activity.repeatText.setText("Repeat " + ((RadioButton) anchor.findViewById(checkedId)).getText().toString());
                activity.repeatDialog.dismiss();
                break;
            }
        }
    }
}
