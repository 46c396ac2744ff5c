/*
 * Opens or closes the dialogs held by a SettingsFragment on click: mode 0 shows the notification
 * dialog and mode 1 the repeat dialog, modes 2 and 3 dismiss them, and any other mode dismisses
 * the theme dialog. Those dialogs must be built before a click arrives.
 */
package app.calendar.ui;

import android.view.View;

public final class ReminderDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public ReminderDialogClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.notificationDialog.show();
                return;
            case 1:
                this.fragment.repeatDialog.show();
                return;
            case 2:
                this.fragment.notificationDialog.dismiss();
                return;
            case 3:
                this.fragment.repeatDialog.dismiss();
                return;
            default:
                this.fragment.themeDialog.dismiss();
                return;
        }
    }
}
