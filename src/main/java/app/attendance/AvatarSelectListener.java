/*
 * Persists the chosen avatar and shows it: onAvatarSelected stores the selection under the
 * "userAvatar" preference key through the shared editor, then has Glide load it into the button,
 * tied to the activity's lifecycle.
 */
package app.attendance;

import android.content.SharedPreferences;
import android.widget.ImageButton;

import com.android.scanner.IntroActivity;
import com.bumptech.glide.Glide;

import app.adapter.OnAvatarSelectedListener;

public final class AvatarSelectListener implements OnAvatarSelectedListener {

    public final SharedPreferences.Editor editor;
    public final ImageButton button;
    public final IntroActivity activity;

    public AvatarSelectListener(IntroActivity activity, SharedPreferences.Editor editor, ImageButton button) {
        this.activity = activity;
        this.editor = editor;
        this.button = button;
    }

    @Override
    public final void onAvatarSelected(int selection) {
        int selectedAvatar = IntroActivity.initialValue;
        editor.putInt("userAvatar", selection);
        // apply writes in the background, so the button updates without waiting for the disk
        // write.
        editor.apply();
        Glide.with(activity).load(selection).into(button);
    }
}
