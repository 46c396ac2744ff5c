package com.android.scanner;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y_2;

import app.adapter.StudentListAdapter;
import app.attendance.ActivityBinding;
import app.attendance.ClassActionListener;
import app.attendance.ClassEventCallback;
import app.attendance.DatabaseHelper;
import app.attendance.EventHolder;
import app.attendance.Student;

import androidx.core.graphics.ColorUtils;

import contract.ResultContract;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tower.attendance.free.R;

import intro.IntroView;

import shapes.ShapeType;

import ui.AddStudentListener;
import ui.TutorialBuilder;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Screen for one class. It lists the class's students from the class database and hosts the add,
 * sort, select, mark, delete and export actions. loadStudents rebuilds the list on create and on
 * every resume.
 */
public class ClassActivity extends AddStudentListener
{
    public String className;
    public DatabaseHelper dbHelper;
    public int classColor;

    public AppCompatTextView titleText;
    public ImageButton backButton;

    public TextView presentText;
    public ImageButton deleteButton, exportButton;
    public RecyclerView studentsRecycler;
    public FloatingActionButton addStudentFab;

    public static final int DEFAULT_INT = 0;

    public ArrayList<Student> students;

    public FloatingActionButton markAsButton;

    public RelativeLayout rootLayout;

    // Default Sort Order is nothing but Ascending Order
    public String sortOrder = "ASC";
    /**
     * sortField and sortOrder are pasted into the SQL text in loadStudents. sortField must
     * therefore be a column of the student table, and sortOrder must be ASC or DESC.
     */
    public String sortField = "name";
    public TextView sortView, inTimeView, outTimeView;
    public boolean selectionMode = false;

    /**
     * This is a field initializer so that the launcher exists before the activity is started,
     * which androidx requires of registerForActivityResult.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult
            (new ResultContract(0), new ClassEventCallback(this, 1));

    /**
     * Runs from onCreate and again from every onResume. Each run rereads the database, builds a
     * new adapter and leaves selection mode.
     */
    public final void loadStudents()
    {
        // Clear ArrayList to prevent duplicates
        students.clear();

        // Fetch current added Student list from DataBase
        // Show Grouped Student List
        ArrayList<Student> list = new ArrayList<>();
        // With the defaults this reads SELECT MIN(name) AS id, name, roll, color FROM student
        // GROUP BY name ORDER BY id ASC. That gives one row per distinct name, sorted by name.
        // Rows that share a sortField value collapse into one student.
        String query = "SELECT MIN(" + sortField + ") AS id, name, roll, color FROM student GROUP BY " + sortField + " ORDER BY id " + sortOrder;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        // On an empty result moveToFirst fails and isAfterLast is already true. The loop is then
        // skipped and the empty layout is shown.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position: 1 name, 2 roll, 3 color, matching the SELECT list.
            // Changing the order of that list changes what lands in each field. Student takes the
            // values as color, roll, name.
            String roll = cursor.getString(2);
            String name = cursor.getString(1);
            int color = cursor.getInt(3);
            list.add(new Student(color, roll, name));
            cursor.moveToNext();
        }
        cursor.close();
        database.close();
        students = list;

        LinearLayout emptyResultLayout = findViewById(R.id.empty_student_list);
        if (students.isEmpty()) {
            emptyResultLayout.setVisibility(View.VISIBLE);
            studentsRecycler.setVisibility(View.GONE);
        } else {
            emptyResultLayout.setVisibility(View.GONE);
            studentsRecycler.setVisibility(View.VISIBLE);

            // The sort tutorial is built only when at least one student is listed, and it is built
            // again on each reload.
            TutorialBuilder sortTutorial = new TutorialBuilder(this);
            sortTutorial.noDotAnimation();
            sortTutorial.noIcon();
            sortTutorial.centerFocus();
            sortTutorial.minimalFocus();
            sortTutorial.setPerformClick(false);
            sortTutorial.fadeAnimation();
            sortTutorial.setInfoText("Click here to Sort Students List Based on Names & Roll Number");
            sortTutorial.setShape(ShapeType.CIRCLE);
            sortTutorial.setUsageId("sort");
            sortTutorial.setTarget(sortView);
            IntroView.setListener((IntroView) sortTutorial.introView, new ClassEventCallback(this, 0));
            sortTutorial.show();
        }

        // provide Adapter to Recycler View
        StudentListAdapter studentListAdapter = new StudentListAdapter(this, className, students);
        // The Mark As and Delete listeners below capture this adapter. They are replaced on every
        // load so that they point at the adapter currently shown.
        studentsRecycler.setAdapter(studentListAdapter);

        // Mark selected Students
        markAsButton.setOnClickListener(new EventHolder(this, studentListAdapter, 0));

        // Delete Multiple Students
        deleteButton.setOnClickListener(new EventHolder(this, studentListAdapter, 1));

        // print total number of students
        presentText.setText(MessageFormat.format("Number of Students: {0}", students.size()));


        /*
        Leave selection mode and
        hide the Mark As and Delete buttons
         */
        studentListAdapter.selectionMode = false;

        backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
        markAsButton.hide();
        deleteButton.setVisibility(View.GONE);
        titleText.setText(className);

        // Provide Callback to Adapter
        studentListAdapter.clickHost = new ActivityBinding(this, studentListAdapter);
        studentListAdapter.longClickHost = new ActivityBinding(this, studentListAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        MaterialCardView cardView = findViewById(R.id.card);
        rootLayout = findViewById(R.id.classActivityRoot);
        titleText = findViewById(R.id.class_title);
        backButton = findViewById(R.id.class_back);
        markAsButton = findViewById(R.id.mark_as);
        deleteButton = findViewById(R.id.delete);

        // hide Mark As and Delete Button initially
        markAsButton.hide();
        deleteButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new ClassActionListener(this, 0));

        addStudentFab = findViewById(R.id.fab);
        presentText = findViewById(R.id.class_present_tv);
        exportButton = findViewById(R.id.export);

        Intent intent = getIntent();

        // fetch class name put it to title and set it as toolbar title
        if (intent != null) {
            className = intent.getStringExtra("title");
            // Get class color
            classColor = intent.getIntExtra("color", DEFAULT_INT);
            setTitle(className);
            // When the color extra is missing this is 0, a fully transparent color, and it is used
            // for both the status bar and the card.
            getWindow().setStatusBarColor(classColor);
            dbHelper = new DatabaseHelper(1, this, className);

            cardView.setBackgroundColor(classColor);
            titleText.setText(className);

            // dark class colors get white text, light ones black text
            if (ColorUtils.calculateLuminance(classColor) < 0.5) {
                titleText.setTextColor(getResources().getColor(R.color.white));
                backButton.setColorFilter(getResources().getColor(R.color.white));
                presentText.setTextColor(getResources().getColor(R.color.white));
                exportButton.setColorFilter(getResources().getColor(R.color.white));
            }
            else {
                titleText.setTextColor(getResources().getColor(R.color.black));
                backButton.setColorFilter(getResources().getColor(R.color.black));
                presentText.setTextColor(getResources().getColor(R.color.black));
                exportButton.setColorFilter(getResources().getColor(R.color.black));
            }
        }

        addStudentFab.setOnClickListener(new ClassActionListener(this, 1));

        sortView = findViewById(R.id.sort);
        inTimeView = findViewById(R.id.inTime);
        outTimeView = findViewById(R.id.outTime);

        sortView.setOnClickListener(new ClassActionListener(this, 2));
        inTimeView.setOnClickListener(new ClassActionListener(this, 3));
        outTimeView.setOnClickListener(new ClassActionListener(this, 4));

        View view = findViewById(R.id.add_student);
        TutorialBuilder addTutorial = new TutorialBuilder(this);
        addTutorial.noDotAnimation();
        addTutorial.centerFocus();
        addTutorial.setShape(ShapeType.CIRCLE);
        addTutorial.noIcon();
        addTutorial.fadeAnimation();
        IntroView.applyDotStyle((IntroView) addTutorial.introView);
        addTutorial.minimalFocus();
        IntroView.applyFocusStyle((IntroView) addTutorial.introView);
        addTutorial.setInfoText("Click Here to Add Students");
        addTutorial.setPerformClick(true);
        addTutorial.setTarget(view);
        addTutorial.setUsageId("add");
        addTutorial.show();

        view.setOnClickListener(new ClassActionListener(this, 5));

        // create blank student list
        students = new ArrayList<>();

        // initialize recycler view
        studentsRecycler = findViewById(R.id.students_recycler);
        studentsRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        // The recycler's own size does not depend on its contents, so item changes skip a full
        // relayout.
        studentsRecycler.setHasFixedSize(true);
        studentsRecycler.setItemAnimator(new DefaultItemAnimator());
        studentsRecycler.h(new y_2(1, this));

        // Export student records
        exportButton.setOnClickListener(new ClassActionListener(this, 6));

        // load the student list from the database and show it in the recycler view
        loadStudents();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAfterTransition();
        // Called right after the finish so the slide replaces the default exit transition. The
        // previous screen enters from the left and this one leaves to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display queries the database
        // twice. Later resumes pick up changes made on other screens.
        loadStudents();
    }
}
