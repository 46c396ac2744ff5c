package app.attendance;

import android.view.View;

/**
 * The snackbar's action button. Action 0 (Dismiss) closes the snackbar.
 **/
public final class SnackbarActionListener implements View.OnClickListener {
    public final j5.l_2 snackbar;
    public final int action;

    public SnackbarActionListener(j5.l_2 snackbar, int action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
