/*
 * Click listener whose action depends on type, with fields cast in onClick to match it. For type 0
 * they are a MainActivity, a Random and the class ImageView: a random opaque color is stored on
 * the activity and the class avatar is redrawn with it. For any other type they are a
 * StudentActivity, the note input and its bottom sheet: the typed text is inserted as a note and
 * the sheet closes. A mismatch between type and the objects passed in fails with
 * ClassCastException only when the view is clicked.
 */
package app.attendance;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.scanner.MainActivity;
import com.android.scanner.StudentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;
import java.util.Random;

public final class ClassAndNoteClickListener implements View.OnClickListener {

    // 0: pick a new class color, otherwise: save a note
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final Object extra;
    public final KeyEvent.Callback callback;

    public ClassAndNoteClickListener(androidx.appcompat.app.AppCompatActivity activity, Object extra, KeyEvent.Callback callback, int type) {

        this.type = type;
        this.activity = activity;

        this.extra = extra;
        this.callback = callback;
    }


    @Override
    public final void onClick(View clickedView) {

        MainActivity mainActivity;
        Random rand;
        ImageView classImg;

        SQLiteOpenHelper repository;
        TextInputEditText bottomSheetItem;
        BottomSheetDialog bottomSheetDialog;

        switch (this.type) {
            case 0:
                mainActivity = (MainActivity) this.activity;
                rand = (Random) this.extra;
                classImg = (ImageView) this.callback;

                int i = MainActivity.defaultValue;
                mainActivity.getClass();
                // Each channel is drawn from 0 to 255 with alpha fixed at 255. For example, 12,
                // 200 and 90 give 0xFF0CC85A.
                int r = rand.nextInt(256);
                int g = rand.nextInt(256);
                int b = rand.nextInt(256);
                // ClassAndStudentSaveListener reads selectedPosition when saving the class, so the
                // color shown here is the one stored.
                mainActivity.selectedPosition = Color.argb(255, r, g, b);
                int textSize = AvatarDrawable.textSize;

                // Builds a bold 130 by 130 avatar from the new color and the activity's
                // filterText.
                AvatarBuilder drawableBuilder = new AvatarBuilder();
                drawableBuilder.bold = true;
                drawableBuilder.width = 130;
                drawableBuilder.height = 130;
                String classString = mainActivity.filterText;

                classImg.setImageDrawable(drawableBuilder.build(mainActivity.selectedPosition, 100, classString));
                return;
            default:
                StudentActivity studentActivity = (StudentActivity) this.activity;
                bottomSheetItem = (TextInputEditText) this.extra;
                bottomSheetDialog = (BottomSheetDialog) this.callback;

                repository = studentActivity.repository;
                // requireNonNull turns a null Editable into a NullPointerException before anything
                // is written.
                String newNote = Objects.requireNonNull(bottomSheetItem.getText()).toString();
                // Opens a writable database for this single insert into notetable's title column
                // and closes it right after.
                SQLiteDatabase database = repository.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("title", newNote);
                database.insert("notetable", null, values);
                database.close();

                // The sheet is dismissed after the insert call returns.
                bottomSheetDialog.dismiss();
        }

    }
}
