/*
 * One click listener for two kinds of back button, chosen at construction; the target is cast only
 * when the button is clicked.
 */
package app.attendance;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Back buttons: action 2 dismisses the dialog given as target; any other action goes back from
 * the activity given as target.
 **/
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogDismissListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 2:
                ((DialogInterface) target).dismiss();
                break;
            // Any action but 2 casts target to Activity, so passing a dialog with another action
            // throws ClassCastException.
            default:
                ((Activity) target).onBackPressed();
        }
    }
}
