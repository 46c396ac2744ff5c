package com.android.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tower.attendance.free.R;

import e.s_2;

import app.attendance.AttendanceEntry;
import app.attendance.AttendanceItem;
import app.attendance.AvatarBuilder;
import app.attendance.AvatarDrawable;
import app.attendance.DatabaseHelper;
import app.attendance.StudentActionListener;
import app.attendance.StudentRecord;

import java.util.ArrayList;

/**
 * Shows one student's details and tallies present and absent entries across all of the class's
 * sheets.
 */
public class StudentActivity extends s_2 {
    public int studentColor;
    public String studentName;
    public String rollNo;
    public DatabaseHelper repository;
    public String className;
    public int presentCount = 0;
    public int absentCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student);

        Intent intent = getIntent();

        ImageButton arrowBack = findViewById(R.id.student_back);

        if (intent != null) {
            studentName = intent.getStringExtra("studentName");
            // Color falls back to 0 when the extra is missing, and that value also tints the
            // status bar and background.
            studentColor = intent.getIntExtra("color", 0);
            className = intent.getStringExtra("className");
            rollNo = intent.getStringExtra("rollNo");
            // The value from ColorUtils.calculateLuminance picks the back-arrow tint: white below 0.5, black otherwise.
            double colorDarkness = ColorUtils.calculateLuminance(studentColor);
            if (colorDarkness < 0.5) {
                arrowBack.setColorFilter(getResources().getColor(R.color.white));
            } else {
                arrowBack.setColorFilter(getResources().getColor(R.color.black));
            }
        }

        repository = new DatabaseHelper(this, className, studentName);

        getWindow().setStatusBarColor(studentColor);

        RelativeLayout layout = findViewById(R.id.student_info_root);

        layout.setBackgroundColor(studentColor);

        AppCompatTextView present = findViewById(R.id.student_info_present);
        AppCompatTextView absent = findViewById(R.id.student_info_absent);
        AppCompatTextView absentList = findViewById(R.id.student_info_absent_list);

        arrowBack.setOnClickListener(new StudentActionListener(this, 0));

        ExtendedFloatingActionButton edit = findViewById(R.id.student_info_edit);
        edit.setOnClickListener(new StudentActionListener(this, 1));

        ImageButton more = findViewById(R.id.student_info_more);
        more.setOnClickListener(new StudentActionListener(this, 2));

        AppCompatTextView nameTextView = findViewById(R.id.student_info_name);
        nameTextView.setText(studentName);

        AppCompatTextView rollTextView = findViewById(R.id.student_info_roll);
        rollTextView.setText(rollNo);

        ImageView icon = findViewById(R.id.student_icon);
        // A null or empty studentName throws here.
        String stringLetter = String.valueOf(studentName.toUpperCase().charAt(0));
        AvatarBuilder avatarBuilder = AvatarDrawable.builder();
        avatarBuilder.bold = true;
        // The avatar is 130 by 130 and shows the name's first letter, uppercased.
        avatarBuilder.width = 130;
        avatarBuilder.height = 130;
        icon.setImageDrawable(avatarBuilder.build(studentColor, 20, stringLetter));

        DatabaseHelper databaseHelper = new DatabaseHelper(1, this, className);
        ArrayList<StudentRecord> allStudents = databaseHelper.getStudents();

        // Students are matched by name only. If several records share the name, the sheet loop
        // runs once per match, so every count is added again.
        for (StudentRecord studentRecord : allStudents) {
            if (studentRecord.name.equals(studentName)) {
                DatabaseHelper databaseHelper1 = new DatabaseHelper(3, this, className);
                ArrayList<AttendanceItem> sheets =
                        databaseHelper1.getDateRecords();
                for (AttendanceItem attendanceSheet : sheets) {
                    // A separate helper is created for each sheet to read this student's entries
                    // in it.
                    DatabaseHelper databaseHelper2 = new DatabaseHelper(this, className,
                            attendanceSheet.dateList, studentName);
                    ArrayList<AttendanceEntry> arrayList = databaseHelper2.getAttendance();
                    for (AttendanceEntry attendance : arrayList) {
                        // An entry without an in time counts as an absence
                        if (attendance.inTime == null) {
                            absentCount++;
                            // A sheet's title is appended once per null entry, so a sheet with two
                            // such entries appears twice.
                            absentList.append("\n" + attendanceSheet.dateList);
                        } else {
                            presentCount++;
                        }

                    }

                }
            }

        }
        // The absence list is hidden when nothing was absent, so an empty block is not shown.
        if (absentCount == 0) {
            absentList.setVisibility(View.GONE);
        }
        present.setText(String.valueOf(presentCount));
        absent.setText(String.valueOf(absentCount));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
    }
}
