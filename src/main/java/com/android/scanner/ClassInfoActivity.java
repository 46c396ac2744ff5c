/*
 * Shows per-date attendance analysis for a class. onCreate lists the class's recorded dates in a
 * four-column grid and draws a present/absent pie chart for today. loadAnalysis does the counting:
 * it walks every student, reads that student's attendance for the given date and splits the
 * entries by whether an in-time exists. It then rebuilds and animates the chart. The date
 * adapter's DateSelectCallback receives this activity, and the public lists and chart fields stay
 * readable after each load.
 */
package com.android.scanner;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;
import app.attendance.AttendanceEntry;
import app.attendance.DatabaseHelper;
import app.attendance.ListItem;
import app.attendance.ReminderItem;
import app.attendance.SqlStatement;
import app.attendance.Student;

import callbacks.DateSelectCallback;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ClassInfoActivity extends AppCompatActivity {
    public String className, currentDate;
    /**
     * One placeholder is added per attendance entry, and only the sizes of presentList and
     * absentList feed the chart.
     */
    public final ArrayList<SqlStatement> presentList = new ArrayList<>();
    public final ArrayList<SqlStatement> absentList = new ArrayList<>();
    public final StringBuilder absentNames = new StringBuilder();
    public final StringBuilder presentNames = new StringBuilder();
    /**
     * Row data for present and absent entries, carrying name, roll, times and color; cleared at
     * the start of each loadAnalysis together with the counting lists.
     */
    public final ArrayList<ListItem> presentRecords = new ArrayList<>();
    public final ArrayList<ListItem> absentRecords = new ArrayList<>();
    public RecyclerView dateRecycler;
    public ArrayList dates = new ArrayList<>();
    /**
     * Colors are applied to pie entries in order, so Present takes the first value and Absent the
     * second; the remaining values repeat the same pair.
     */
    public static final int[] chartColors = {
            Color.parseColor("#009D58"),
            Color.parseColor("#f1625f"),
            Color.parseColor("#009D58"),
            Color.parseColor("#f1625f"),
            Color.parseColor("#009D58"),
            Color.parseColor("#f1625f"),
            Color.parseColor("#009D58")
    };
    public MixedListAdapter dateAdapter;
    public PieChart pieChart;
    public ArrayList<PieEntry> pieEntries;
    public PieDataSet pieDataSet;

    /**
     * Must run after pieChart is assigned. Counts are per attendance entry, not per student: a
     * student with two entries for the date adds two to a slice, and a student with none adds
     * nothing.
     */
    public final void loadAnalysis(String date) {
        absentList.clear();
        presentList.clear();
        presentRecords.clear();
        absentRecords.clear();

        DatabaseHelper dbHelper = new DatabaseHelper(1, this, className);
        ArrayList<? extends Student> students = dbHelper.getStudents();

        ArrayList<AttendanceEntry> attendanceData;
        SqlStatement sqlStatement;

        for (Student student : students) {
            DatabaseHelper attendanceDb = new DatabaseHelper(this, className, date, student.name);
            attendanceData = attendanceDb.getAttendance();

            for (AttendanceEntry attendance : attendanceData) {
                sqlStatement = new SqlStatement();

                // A null in-time marks the entry absent; any in-time, even with a null out-time,
                // counts as present.
                if (attendance.inTime == null) {
                    sqlStatement.sql = "absent";
                    absentList.add(sqlStatement);
                    absentNames.append(student.name);
                    absentRecords.add(new ListItem(student.name, student.rollNo, attendance.inTime, attendance.outTime, student.color));
                } else {
                    sqlStatement.sql = "present";
                    presentList.add(sqlStatement);
                    presentNames.append(student.name);
                    presentRecords.add(new ListItem(student.name, student.rollNo, attendance.inTime, attendance.outTime, student.color));
                }
            }
        }

        pieChart.setCenterText(date);
        pieEntries = new ArrayList<>();
        // For example, three entries, two with in-times and one without, produce slices of 2 and
        // 1.
        pieEntries.add(new PieEntry("Present", presentList.size(), 0));
        pieEntries.add(new PieEntry("Absent", absentList.size(), 1));

        pieDataSet = new PieDataSet(pieEntries);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : chartColors) {
            colors.add(color);
        }

        pieDataSet.colors = colors;

        // The later 5dp assignment below replaces this 2dp spacing.
        pieDataSet.sliceSpace = Utils.convertDpToPixel(2f);
        // Clearing first leaves white as the only value-label color.
        pieDataSet.valueTextColors.clear();
        // Opaque white for the value labels.
        pieDataSet.valueTextColors.add(Color.WHITE);
        pieDataSet.valueTextSize = Utils.convertDpToPixel(10f);
        pieDataSet.sliceSpace = Utils.convertDpToPixel(5f);

        PieData data = new PieData(pieDataSet);
        pieChart.setData(data);

        Chart chart = pieChart;

        // animate the chart's Y phase from 0 to 1
        Easing.EasingFunction easingFunction = Easing.EaseInOutQuad;
        ChartAnimator animator = chart.animator;
        // Drives the chart animator's phaseY from 0 to 1 over 1400 ms on an ease-in-out quadratic
        // curve, and the chart's update listener redraws on each frame so the slices grow in.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f);
        animator1.setInterpolator(easingFunction);
        animator1.setDuration(1400);
        animator1.addUpdateListener(animator.updateListener);
        animator1.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_info);

        MaterialToolbar toolbar = findViewById(R.id.infoToolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent != null) {
            className = intent.getStringExtra("className");
            setTitle(className);
        }

        toolbar.setNavigationOnClickListener(new ReminderItem(this, 0));

        DatabaseHelper dbHelper = new DatabaseHelper(3, this, className);

        // The dates arrive newest first; when there are none, the empty placeholder replaces the
        // grid.
        dates = dbHelper.getDateRecordsDescending();

        dateRecycler = findViewById(R.id.date_recycler);
        dateRecycler.setHasFixedSize(true);
        dateRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        dateAdapter = new MixedListAdapter(this, dates, 1);
        dateRecycler.setAdapter(dateAdapter);

        pieChart = findViewById(R.id.pieChart);

        dateAdapter.callback = new DateSelectCallback(this);

        LinearLayout emptyResultLayout = findViewById(R.id.empty_analysis);

        if (dates.isEmpty()) {
            emptyResultLayout.setVisibility(View.VISIBLE);
            dateRecycler.setVisibility(View.GONE);
        } else {
            emptyResultLayout.setVisibility(View.GONE);
            dateRecycler.setVisibility(View.VISIBLE);
        }

        // Get today's date using SimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Today's date in the day-month-four-digit-year pattern is the first date passed to
        // loadAnalysis.
        currentDate = dateFormat.format(new Date());

        loadAnalysis(currentDate);
        FloatingActionButton fab = findViewById(R.id.class_info);
        fab.setOnClickListener(new ReminderItem(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the exit can run any shared-element transition.
        finishAfterTransition();
    }
}
