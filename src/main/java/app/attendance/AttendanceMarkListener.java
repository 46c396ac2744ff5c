package app.attendance;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.adapter.StudentListAdapter;
import com.android.scanner.ClassActivity;
import com.tower.attendance.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Action 0 marks the selected students present with today's date record and an in-time. Any other
 * action writes today's out-time for them.
 */
public final class AttendanceMarkListener implements View.OnClickListener {
    public final q4.f_2 dialog;
    public final ClassActivity classActivity;
    public final StudentListAdapter studentList;

    public AttendanceMarkListener(ClassActivity classActivity, StudentListAdapter studentList, q4.f_2 dialog,int action){
        this.action = action;
        this.classActivity = classActivity;
        this.studentList = studentList;
        this.dialog = dialog;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0:{
                final DatabaseHelper dates = new DatabaseHelper(3, classActivity,classActivity.className);
                // The dd-MM-yyyy string keys both the date record and the attendance row, and the
                // out-time update below matches on the same format. Both must stay in sync.
                final String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                // Month, weekday and day strings follow the device's default locale.
                final String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date());
                final String dayOfWeek = new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date());
                final String dayName = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
                dates.insertDateRecord(date,month,dayOfWeek,dayName);
                // Only the class whose name equals the current class is processed.
                for (ClassItem scannerClass : new DatabaseHelper(classActivity,2).getClasses()) {
                    final DatabaseHelper scannerStudent = new DatabaseHelper(1, classActivity,scannerClass.name);
                    if (classActivity.className.equals(scannerClass.name)) {
                        // Selected students are matched by roll number, but their attendance
                        // database is opened by the stored student's name.
                        for (Student classItem : scannerStudent.getStudents())
                            for (Student listItem : studentList.getSelectedItems())
                                if (classItem.rollNo.equals(listItem.rollNo))
                                        new DatabaseHelper(classActivity,classActivity.className,date,classItem.name).insertAttendance(date,new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
                    }
                }
                // After marking, selection mode is left the same way as back does in
                // ClassActionListener.
                classActivity.loadStudents();
                classActivity.selectionMode = false;
                classActivity.backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
                classActivity.markAsButton.hide();
                classActivity.deleteButton.setVisibility(View.GONE);
                classActivity.titleText.setText(classActivity.className);
                dialog.dismiss();
                break;
            }
            default:{
                for (ClassItem scannerClass : new DatabaseHelper(classActivity,2).getClasses()) {
                    final DatabaseHelper scannerStudent = new DatabaseHelper(1, classActivity,scannerClass.name);
                    if (classActivity.className.equals(scannerClass.name)) {
                        for (Student classItem : scannerStudent.getStudents())
                            for (Student listItem : studentList.getSelectedItems())
                                if (classItem.rollNo.equals(listItem.rollNo)) {
                                    final String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                                    final SQLiteOpenHelper helper = new DatabaseHelper(classActivity,classActivity.className,date,classItem.name);
                                    final String outTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                                    // store the out time on today's attendance row
                                    final SQLiteDatabase database = helper.getWritableDatabase();
                                    final ContentValues values = new ContentValues();
                                    values.put("outTime", outTime);
                                    // This updates every row dated today in that student's table.
                                    // With no row for today, nothing changes.
                                    database.update("attendance", values, "date=?", new String[]{date});
                                    database.close();
                                }
                    }
                }
                classActivity.loadStudents();
                classActivity.selectionMode = false;
                classActivity.backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
                classActivity.markAsButton.hide();
                classActivity.deleteButton.setVisibility(View.GONE);
                classActivity.titleText.setText(classActivity.className);
                dialog.dismiss();
            }
        }

    }
}
