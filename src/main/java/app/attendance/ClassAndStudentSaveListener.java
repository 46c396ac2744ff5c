/*
 * Saves a new class for type 0 or a new student for any other type, after validating bottom-sheet
 * inputs. Only the empty string and a single space count as blank; two spaces pass. A class needs
 * a name not already stored and takes its color from the activity's selectedPosition, after which
 * the list refreshes and the sheet closes. A student needs a name and an unused roll number, gets
 * a fresh random color, and on success the scanner activity finishes. Only the first failing check
 * sets an error.
 */
package app.attendance;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.android.scanner.MainActivity;
import com.android.scanner.ScannerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.Random;

public final class ClassAndStudentSaveListener implements View.OnClickListener {

    // 0: save a new class, otherwise: save a new student
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public final TextInputEditText firstInput;
    public final TextInputLayout inputLayout;

    public final TextInputEditText secondInput;

    public final KeyEvent.Callback callback;


    /**
     * Parameter names fit the class case. For a student, classNameInput is the name field,
     * classNameLayout the name layout, classDescriptionInput the roll field, and bottomSheetDialog
     * the roll number layout.
     */
    public ClassAndStudentSaveListener(androidx.appcompat.app.AppCompatActivity activity, TextInputEditText classNameInput, TextInputLayout classNameLayout, TextInputEditText classDescriptionInput, KeyEvent.Callback bottomSheetDialog, int i) {

        this.type = i;
        this.activity = activity;

        this.firstInput = classNameInput;
        this.inputLayout = classNameLayout;

        this.secondInput = classDescriptionInput;

        this.callback = bottomSheetDialog;

    }


    @Override
    public final void onClick(View clickedView) {

        MainActivity mainActivity;
        BottomSheetDialog bottomSheetDialog;

        TextInputLayout studentLayout;
        TextInputEditText studentName;
        TextInputEditText studentRoll;

        switch (this.type) {
            case 0:
                mainActivity = (MainActivity) this.activity;
                bottomSheetDialog = (BottomSheetDialog) this.callback;

                TextInputLayout classNameLayout = this.inputLayout;
                TextInputEditText className = this.firstInput;
                TextInputEditText classDescription = this.secondInput;

                // The duplicate lookup runs only when classes already exist; both branches reject
                // a blank name the same way.
                if (mainActivity.classDatabase.getClasses().isEmpty()) {
                    if (Objects.requireNonNull(className.getText()).toString().isEmpty() ||
                            className.getText().toString().equals(" ")) {
                        classNameLayout.setError("Please Enter Class Name");
                        return;
                    }
                } else {
                    if (Objects.requireNonNull(className.getText()).toString().isEmpty() ||
                            className.getText().toString().equals(" ")) {
                        classNameLayout.setError("Please Enter Class Name");
                        return;
                    } else if (mainActivity.classDatabase.existsByName(Objects.requireNonNull(className.getText()).toString())) {
                        classNameLayout.setError("Class Name Already Exists");
                        return;
                    }
                }
                // selectedPosition holds the color last set by the new-class sheet or by a click
                // on its avatar.
                mainActivity.classDatabase.insertEntry(mainActivity.selectedPosition, className.getText().toString(), Objects.requireNonNull(classDescription.getText()).toString());
                // The list is refreshed before the sheet closes, so the new class appears once the
                // sheet is gone.
                mainActivity.refreshContent();
                bottomSheetDialog.dismiss();
                return;
            default:
                ScannerActivity scannerActivity = (ScannerActivity) this.activity;
                studentLayout = (TextInputLayout) this.callback;
                studentName = this.firstInput;
                studentRoll = this.secondInput;

                // The color is drawn on every click but is used only when all checks pass.
                Random rand = new Random();
                int r = rand.nextInt(256);
                int g = rand.nextInt(256);
                int b = rand.nextInt(256);
                int color = Color.argb(255, r, g, b);

                String error = "";

                // The name error goes to the name field, roll number errors to the roll number field
                if ((Objects.requireNonNull(studentName.getText()).toString().isEmpty()) || (studentName.getText().toString().equals(" "))) {
                    error = "Student Name is Required";
                    this.inputLayout.setError(error);
                } else if ((Objects.requireNonNull(studentRoll.getText()).toString().isEmpty()) || (studentRoll.getText().toString().equals(" "))) {
                    error = "Student Roll Number is Required";
                    studentLayout.setError(error);
                } else if (scannerActivity.repository.existsByName(Objects.requireNonNull(studentRoll.getText()).toString())) {
                    error = "Roll Number Already Exists";

                    studentLayout.setError(error);
                } else {
                    // On success the activity is finished rather than a dialog being dismissed,
                    // and the screen closes.
                    scannerActivity.repository.insertEntry(color, studentName.getText().toString(), Objects.requireNonNull(studentRoll.getText()).toString());

                    scannerActivity.finish();
                    return;
                }

        }

    }
}
