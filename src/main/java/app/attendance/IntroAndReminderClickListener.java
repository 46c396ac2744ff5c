/*
 * Handles two clicks, chosen by type, with fields cast in onClick. For type 0 it saves the user's
 * name from the intro screen to SharedPreferences under "userName" and opens MainActivity with a
 * slide animation. Only an empty field is rejected, shown as an error on its layout. For any other
 * type it preselects the notification radio button that matches the reminder holder's current
 * notification text, then shows the dialog.
 */
package app.attendance;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.android.scanner.IntroActivity;
import com.android.scanner.MainActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tower.attendance.free.R;

import java.util.Objects;

import app.adapter.InfoListAdapter;
import app.calendar.ui.ReminderViewHolder;

public final class IntroAndReminderClickListener implements View.OnClickListener {

    // 0: save the user name on the intro screen, otherwise: open the reminder notification dialog
    public final int type;

    public final Object owner;
    public final View view;
    public final Object related;
    public final Object extra;

    public IntroAndReminderClickListener(Object owner, View view, Object related, Object extra, int type) {

        this.type = type;
        this.owner = owner;
        this.view = view;
        this.related = related;
        this.extra = extra;
    }

    @Override
    public final void onClick(View clickedView) {
        InfoListAdapter infoAdapter;
        RadioGroup radioGroup;
        ReminderViewHolder holder;
        AlertDialog dialog;
        switch (this.type) {
            case 0:
                IntroActivity intro = (IntroActivity) this.owner;
                TextInputEditText username = (TextInputEditText) this.view;
                TextInputLayout usernameLayout = (TextInputLayout) this.related;
                SharedPreferences.Editor prefEditor = (SharedPreferences.Editor) this.extra;
                int i = IntroActivity.initialValue;
                intro.getClass();
                if (Objects.requireNonNull(username.getText()).toString().isEmpty()) {
                    usernameLayout.setError("Please Fill Out This Field");
                } else {
                    prefEditor.putString("userName", username.getText().toString());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so MainActivity can read the name as soon as it starts.
                    prefEditor.apply();
                    // The intro activity is not finished here, so it stays on the back stack.
                    intro.startActivity(new Intent(intro, MainActivity.class));
                    intro.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }
                return;
            default:
                infoAdapter = (InfoListAdapter) this.owner;
                radioGroup = (RadioGroup) this.view;
                holder = (ReminderViewHolder) this.related;
                dialog = (AlertDialog) this.extra;

                infoAdapter.getClass();

                // Matching is by exact string equality. Any other text, such as "2 hours before"
                // or an empty label, checks the at-the-time-of-event button.
                switch ((holder).notificationText.getText().toString()) {
                    case "10 minutes before":
                        radioGroup.check(R.id.AlertDialogLayout_Notification_RadioButton_10minBefore);
                        break;

                    case "1 hour before":
                        radioGroup.check(R.id.AlertDialogLayout_Notification_RadioButton_1hourBefore);
                        break;

                    case "1 day before":
                        radioGroup.check(R.id.AlertDialogLayout_Notification_RadioButton_1dayBefore);
                        break;

                    default:
                        radioGroup.check(R.id.AlertDialogLayout_Notification_RadioButton_AtTheTimeOfEvent);
                        break;
                }
                // Shown after preselection, so the dialog opens with the current choice already
                // checked.
                dialog.show();
                return;
        }
    }
}
