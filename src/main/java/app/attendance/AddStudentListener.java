/*
 * Checks the manual add-student form when Done is tapped, one error at a time: missing name, then
 * missing roll number, then a roll number already stored. Only when all pass does it write the
 * student, close the sheet and reload the class list. All fields are set once by whoever builds
 * the sheet.
 */
package app.attendance;

import android.view.View;

import com.android.scanner.ClassActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Done button of the manual add-student sheet. A name and a roll number not yet in the class are
 * required; then the student is stored in the colour picked when the sheet opened.
 **/
public final class AddStudentListener implements View.OnClickListener {
    public final ClassActivity activity;
    public final TextInputEditText name;
    public final TextInputEditText roll;
    public final TextInputLayout nameLayout;
    public final TextInputLayout rollLayout;
    public final int color;
    public final BottomSheetDialog dialog;

    public AddStudentListener(ClassActivity activity, TextInputEditText name, TextInputEditText roll,
                              TextInputLayout nameLayout, TextInputLayout rollLayout, int color, BottomSheetDialog dialog) {
        this.activity = activity;
        this.name = name;
        this.roll = roll;
        this.nameLayout = nameLayout;
        this.rollLayout = rollLayout;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null getText() throws here rather than counting as empty; text of other whitespace,
        // such as two spaces, passes as a name.
        String studentName = Objects.requireNonNull(name.getText()).toString();
        String rollNo = Objects.requireNonNull(roll.getText()).toString();
        // As on the scan sheet, empty text or a single space counts as missing.
        if (studentName.isEmpty() || studentName.equals(" ")) {
            // Only the first failing check sets an error, so an empty name and an empty roll
            // number mark only the name field.
            nameLayout.setError("Student Name is Required");
        } else if (rollNo.isEmpty() || rollNo.equals(" ")) {
            rollLayout.setError("Student Roll Number is Required");
        } else if (activity.dbHelper.existsByName(rollNo)) {
            // The roll number text is what goes to existsByName; a true answer keeps the sheet
            // open with this error.
            rollLayout.setError("Roll Number Already Exists");
        } else {
            // The row is inserted before loadStudents so the reload reads it back from the
            // database.
            activity.dbHelper.insertEntry(color, studentName, rollNo);
            dialog.dismiss();
            activity.loadStudents();
        }
    }
}
