/*
 * Routes clicks on the student screen by an action code fixed at construction. Code 0 finishes
 * with the exit transition, 1 opens a note sheet, and any other code opens a delete sheet. The
 * note's done button gets ClassAndNoteClickListener and its dismissal gets NoteDismissListener,
 * both with code 1. The delete entry gets ClickHandler code 4 together with the dialog.
 */
package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.scanner.StudentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.tower.attendance.free.R;

public final class StudentActionListener implements View.OnClickListener {
    public final StudentActivity studentActivity;

    public StudentActionListener(StudentActivity activity,int action){
        this.action = action;
        studentActivity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0:{
                studentActivity.finishAfterTransition();
                break;
            }
            case 1:{
                final BottomSheetDialog noteDialog = new BottomSheetDialog(studentActivity);
                // Inflated with no parent, so the layout parameters declared on the layout's root
                // are not applied.
                final View view = LayoutInflater.from(studentActivity).inflate(R.layout.note_bottom_sheet,null);
                noteDialog.setContentView(view);
                final TextInputEditText note = view.findViewById(R.id.note_edit);
                Button button = (Button) view.findViewById(R.id.note_done);
                button.setOnClickListener(new ClassAndNoteClickListener(studentActivity,note,noteDialog,1));
                noteDialog.setOnDismissListener(new NoteDismissListener(studentActivity,1));
                noteDialog.show();
                break;
            }
            default:{
                // Reached for code 2 and for any other value besides 0 and 1.
                final BottomSheetDialog deleteDialog = new BottomSheetDialog(studentActivity);
                final View view = LayoutInflater.from(studentActivity).inflate(R.layout.bottom_sheet,null);
                deleteDialog.setContentView(view);
                AppCompatTextView delete = view.findViewById(R.id.bottom_delete);
                delete.setOnClickListener(new ClickHandler(4,studentActivity,deleteDialog));
                deleteDialog.show();
                break;
            }
        }
    }
}
