/*
 * One listener for four MainActivity actions, chosen by type: open settings, open the new-class
 * sheet, flip the sort order, or open reminders. The new-class case wires the sheet's parts
 * through the activity's selectedPosition. It seeds a random color, attaches a watcher that
 * redraws the avatar as the name is typed, recolors on an avatar click, and saves through
 * ClassAndStudentSaveListener, which validates the input and stores the class with that color.
 */
package app.attendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.scanner.MainActivity;
import com.android.scanner.SettingsActivity;
import com.android.scanner.reminder.ReminderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tower.attendance.free.R;

import java.util.Random;

public final class MainActivityClickListener implements View.OnClickListener {

    // 0: settings, 1: new class sheet, 2: toggle sort order, otherwise: reminders
    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View clickedView) {
        BottomSheetDialog bottomSheetDialog;
        TextInputEditText className;
        TextInputEditText classDescription;
        View newClassSave;
        TextInputLayout classNameLayout;
        ImageView classImg;

        switch (this.type) {
            case 0:
                int i = MainActivity.defaultValue;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
                return;
            case 1:
                i = MainActivity.defaultValue;
                activity.getClass();
                bottomSheetDialog = new BottomSheetDialog(activity);

                // Inflated with a null root; the sheet becomes its parent through setContentView.
                @SuppressLint("InflateParams") View addClassView = LayoutInflater.from(activity).inflate(R.layout.new_class_bottom_sheet, null);

                bottomSheetDialog.setContentView(addClassView);

                className = (TextInputEditText) addClassView.findViewById(R.id.class_name);
                classDescription = (TextInputEditText) addClassView.findViewById(R.id.class_description);
                newClassSave = (MaterialButton) addClassView.findViewById(R.id.new_class_done);


                classNameLayout = (TextInputLayout) addClassView.findViewById(R.id.class_name_layout);
                classImg = (ImageView) addClassView.findViewById(R.id.class_img);

                // This Random instance is handed to the avatar click listener, so later recolors
                // draw from the same generator.
                Random rand = new Random();
                int r = rand.nextInt(256);
                int g = rand.nextInt(256);
                int b = rand.nextInt(256);
                activity.selectedPosition = Color.argb(255, r, g, b);

                className.addTextChangedListener(new AvatarTextWatcher(activity, classImg));


                // Type 0 makes the avatar click pick a new color into selectedPosition and redraw
                // the image.
                classImg.setOnClickListener(new ClassAndNoteClickListener(activity, rand, classImg, 0));

                // Type 0 makes the save button validate the name, insert the class, refresh the
                // list and dismiss this sheet.
                newClassSave.setOnClickListener(new ClassAndStudentSaveListener(activity, className, classNameLayout, classDescription, bottomSheetDialog, 0));


                bottomSheetDialog.show();
                // Runs right after the sheet opens, before anything is saved; the save listener
                // refreshes again after inserting.
                activity.refreshContent();
                return;
            case 2:
                // "DESC" becomes "ASC", and any other value, including "ASC", becomes "DESC". The
                // refresh then applies the new order.
                if (activity.sortOrder.equals("DESC")) {
                    activity.sortOrder = "ASC";
                } else {
                    activity.sortOrder = "DESC";
                }

                activity.refreshContent();
                return;
            default:
                i = MainActivity.defaultValue;
                activity.getClass();
                activity.startActivity(new Intent(activity, ReminderActivity.class));
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                return;
        }
    }
}
