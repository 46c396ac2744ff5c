/*
 * Click listener for two class-info buttons, chosen by action.
 */
package app.attendance;

import android.content.Intent;
import android.view.View;

import com.android.scanner.ClassInfoActivity;
import com.android.scanner.ClassStudentDetails;

/**
 * Class-info screen buttons: action 0 goes back, 1 opens the present/absent lists of the date
 * shown.
 **/
public final class ReminderItem implements View.OnClickListener {
    public final ClassInfoActivity activity;
    public final int action;

    public ReminderItem(ClassInfoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            // Any action other than 0 opens the details screen.
            default:
                // The details screen gets the class name under "className" and the date currently
                // shown under "date".
                activity.startActivity(new Intent(activity, ClassStudentDetails.class)
                        .putExtra("className", activity.className)
                        .putExtra("date", activity.currentDate));
        }
    }
}
