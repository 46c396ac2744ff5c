/*
 * Closes the snackbar it was built with whenever its action button is clicked, whatever view is
 * passed to onClick.
 */
package app.attendance;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The snackbar's action button. Action 0 (Dismiss) closes the snackbar.
 **/
public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int action;

    public SnackbarActionListener(Snackbar snackbar, int action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
