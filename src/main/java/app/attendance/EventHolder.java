package app.attendance;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.StudentListAdapter;

import com.android.scanner.ClassActivity;
import com.tower.attendance.free.R;

/**
 * The selection-mode buttons of the class screen. Action 0 (Mark As) opens a sheet that marks the
 * selected students' in time or out time; any other action deletes the selected students and
 * leaves selection mode.
 **/
public final class EventHolder implements View.OnClickListener {
    public final ClassActivity activity;
    public final StudentListAdapter adapter;
    public final int action;

    public EventHolder(ClassActivity activity, StudentListAdapter adapter, int action) {
        this.activity = activity;
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                final q4.f_2 sheet = new q4.f_2(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.scan_result_bottom_sheet, null);
                sheet.setContentView(view);
                sheet.setCanceledOnTouchOutside(true);
                ((AppCompatTextView) view.findViewById(R.id.tv_scan_result)).setText("Mark selected Students");
                AppCompatButton in = view.findViewById(R.id.result_positive);
                AppCompatButton out = view.findViewById(R.id.result_negative);
                in.setText("In Time");
                out.setText("Out Time");
                in.setOnClickListener(new AttendanceMarkListener(activity, adapter, sheet, 0));
                out.setOnClickListener(new AttendanceMarkListener(activity, adapter, sheet, 1));
                sheet.show();
                break;
            }
            default: {
                for (Student student : adapter.getSelectedItems()) {
                    activity.dbHelper.deleteByName(student.name);
                }
                activity.loadStudents();
                activity.selectionMode = false;
                activity.backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
                activity.markAsButton.hide();
                activity.deleteButton.setVisibility(View.GONE);
                activity.titleText.setText(activity.className);
            }
        }
    }
}
