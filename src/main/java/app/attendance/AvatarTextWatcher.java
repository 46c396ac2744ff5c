/*
 * Runs after every edit of the class name. It stores the upper-cased first character on the main
 * screen, or an empty string when the field is empty. It then replaces the image with a new 130 by
 * 130 bold avatar.
 */
package app.attendance;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.android.scanner.MainActivity;

/**
 * Watches the new-class name: its upper-cased first letter becomes activity.filterText and is
 * redrawn on the class image in the colour picked for the class.
 **/
public final class AvatarTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final ImageView classImg;

    public AvatarTextWatcher(MainActivity activity, ImageView classImg) {
        this.activity = activity;
        this.classImg = classImg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.filterText = s.length() == 0 ? "" : String.valueOf(s.charAt(0)).toUpperCase();
        AvatarBuilder builder = new AvatarBuilder();
        builder.bold = true;
        builder.width = 130;
        builder.height = 130;
        // A corner radius of 100 exceeds half of 130, so AvatarDrawable draws a circle; an empty
        // name gives a plain circle with no text.
        classImg.setImageDrawable(builder.build(activity.selectedPosition, 100, activity.filterText));
    }
}
