/*
 * Serves two screens with one class. activity and view are stored under general types and cast
 * back inside each callback. So onRefresh works only after the MainActivity constructor, and
 * onAvatarSelected only after the EditProfileActivity one; the wrong pairing fails with
 * ClassCastException.
 */
package app.attendance;

import android.view.View;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.OnAvatarSelectedListener;

import com.android.scanner.EditProfileActivity;
import com.android.scanner.MainActivity;

/**
 * On the home screen it reloads the content when the list is pulled down. On the profile editor
 * it takes the avatar picked in the grid and shows it on the profile button.
 **/
public final class SettingsClickListener implements SwipeRefreshLayout.OnRefreshListener, OnAvatarSelectedListener {
    /**
     * Typed as the common activity base so that both constructors can share the field.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final View view;

    public SettingsClickListener(MainActivity activity, SwipeRefreshLayout swipe) {
        this.activity = activity;
        this.view = swipe;
    }

    public SettingsClickListener(EditProfileActivity activity, ImageButton button) {
        this.activity = activity;
        this.view = button;
    }

    /**
     * Turning refreshing off after refreshContent returns hides the pull-down spinner; without
     * that call the indicator would keep spinning.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) activity).refreshContent();
        ((SwipeRefreshLayout) view).setRefreshing(false);
    }

    /**
     * Only the choice is kept here; the profile menu's save writes it to the preferences.
     */
    @Override
    public void onAvatarSelected(int drawableResId) {
        ((EditProfileActivity) activity).selectedAvatar = drawableResId;
        ((ImageButton) view).setImageResource(drawableResId);
    }
}
