/*
 * Lets an avatar grid report the tapped avatar to whoever shows it.
 */
package app.adapter;

/**
 * Told which avatar (a drawable resource id) was tapped in an avatar grid.
 */
public interface OnAvatarSelectedListener {
    void onAvatarSelected(int drawableResId);
}
