/*
 * Routes clicks on the class screen by an action code fixed at construction. Code 0 either leaves
 * selection mode or closes the screen, 1 opens class details with a shared title transition, and 2
 * shows a sort sheet. Codes 3 and 4 open the in-time and out-time scanners, 5 shows a sheet whose
 * two entries are wired to codes 7 and 8, 6 exports the class to CSV, 7 opens the scanner, and any
 * other code shows the add-student form. Every screen it launches receives the class name under
 * the extra key "className". The export builds header and student rows as strings and picks a free
 * file name in the shared Documents folder. It then writes the rows through an RxJava source into
 * CsvFileObserver, and ExportErrorReporter decides whether success is shown.
 */
package app.attendance;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.scanner.ClassActivity;
import com.android.scanner.ClassInfoActivity;
import com.android.scanner.InTimeScannerActivity;
import com.android.scanner.OutTimeScannerActivity;
import com.android.scanner.ScannerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tower.attendance.free.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromArray;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ClassActionListener implements View.OnClickListener {
    public final ClassActivity classActivity;

    public ClassActionListener(ClassActivity classActivity,int action){
        this.action = action;
        this.classActivity = classActivity;
    }

    public final int action;

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0:{
                // In selection mode, back only clears the selection and restores the toolbar;
                // otherwise the activity finishes with its exit transition.
                if (classActivity.selectionMode){
                    classActivity.loadStudents();
                    classActivity.selectionMode = false;
                    classActivity.backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
                    classActivity.markAsButton.hide();
                    classActivity.deleteButton.setVisibility(View.GONE);
                    classActivity.titleText.setText(classActivity.className);
                }else{
                    classActivity.finishAfterTransition();
                }
                break;
            }
            case 1:{
                // The title view is paired with the transition name "title" for the shared-element
                // animation.
                classActivity.startActivity(new Intent(classActivity, ClassInfoActivity.class).putExtra("className", classActivity.className),
                        androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(classActivity,classActivity.titleText,"title").toBundle());
                break;
            }
            case 2:{
                final BottomSheetDialog sort = new BottomSheetDialog(classActivity);
                View view = LayoutInflater.from(classActivity).inflate(R.layout.sort_bottom_sheet,classActivity.rootLayout,false);
                sort.setContentView(view);

                MaterialButtonToggleGroup orderGroup = view.findViewById(R.id.orderGroup);
                // Buttons start checked from the activity's current sortOrder and sortField. Any
                // order other than "DESC" shows ascending, and any field other than "roll" shows
                // name.
                orderGroup.setCheckedStateForView(classActivity.sortOrder.equals("DESC") ?
                        R.id.btnDescending : R.id.btnAscending, true);
                // Listeners are added only after the initial check, so presetting the buttons
                // cannot trigger a reload.
                orderGroup.onButtonCheckedListeners.add(new SortOptionListener(classActivity,0));

                MaterialButtonToggleGroup sortGroup = view.findViewById(R.id.groupBy);
                sortGroup.setCheckedStateForView(classActivity.sortField.equals("roll") ?
                        R.id.btnRoll : R.id.btnName, true);
                sortGroup.onButtonCheckedListeners.add(new SortOptionListener(classActivity,1));

                sort.show();
                break;
            }
            case 3:{
                // Codes 3, 4 and 7 only start their scanner screen, and nothing here waits for a
                // result.
                classActivity.startActivity(new Intent(classActivity, InTimeScannerActivity.class).putExtra("className", classActivity.className));
                break;
            }
            case 4:{
                classActivity.startActivity(new Intent(classActivity, OutTimeScannerActivity.class).putExtra("className", classActivity.className));
                break;
            }
            case 5:{
                final BottomSheetDialog newStudentDialog = new BottomSheetDialog(classActivity);
                View view = LayoutInflater.from(classActivity).inflate(R.layout.new_student_selection,classActivity.rootLayout,false);
                newStudentDialog.setCanceledOnTouchOutside(true);
                newStudentDialog.setContentView(view);

                final AppCompatTextView scanQrCode = (AppCompatTextView) view.findViewById(R.id.student_scan);
                final AppCompatTextView addStudent = (AppCompatTextView) view.findViewById(R.id.student_add_manually);
                // The sheet's two entries reuse this class with codes 7 and 8, and the sheet
                // itself is not dismissed here.
                scanQrCode.setOnClickListener(new ClassActionListener(classActivity,7));
                addStudent.setOnClickListener(new ClassActionListener(classActivity,8));
                newStudentDialog.show();
                break;
            }
            case 6:{
                // Write permission is requested first and read permission on a later click; the
                // export runs only once both are granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(classActivity, "android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED) {
                    classActivity.resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }else if (androidx.core.content.ContextCompat.checkSelfPermission(classActivity, "android.permission.READ_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED) {
                    classActivity.resultLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                }else{
                    DatabaseHelper students = new DatabaseHelper(1,classActivity,classActivity.className);
                    final StringBuilder header = new StringBuilder();
                    final StringBuilder data = new StringBuilder();
                    // The header starts as "Name,Roll No", and one column per date record is
                    // appended after the student loop.
                    header.append("Name");
                    header.append(",");
                    header.append("Roll No");
                    DatabaseHelper attendance;
                    // Each student row is "name,roll" followed, for every date record, by one cell
                    // per attendance entry: Present when inTime is set, Absent otherwise. A date
                    // with no entry adds no cell, and ":" ends the row.
                    for (Student student : students.getStudents()) {
                        data.append(student.name);
                        data.append(",");
                        data.append(student.rollNo);
                        // Date records are fetched again for every student and once more for the
                        // header, in the same order each time.
                        for (AttendanceItem date : new DatabaseHelper(3,classActivity,classActivity.className).getDateRecords()) {
                            attendance = new DatabaseHelper(classActivity,classActivity.className,date.dateList,student.name);
                            for (AttendanceEntry attendanceRecord : attendance.getAttendance()) {
                                if (attendanceRecord.inTime != null) data.append(",").append("Present");
                                else data.append(",").append("Absent");
                            }
                        }
                        data.append(":");
                    }
                    for (AttendanceItem date : new DatabaseHelper(3,classActivity,classActivity.className).getDateRecords()) {
                        header.append(",");
                        header.append(date.dateList);
                    }
                    // ":" marks the end of a row and "," separates cells, and both are passed to
                    // CsvUtil.splitRows as its separators.
                    header.append(":");
                    // The header and the data each go in as a single-element list.
                    List<String> lines = new ArrayList<>();
                    lines.add(String.valueOf(header));
                    List<String> lines2 = new ArrayList<>();
                    lines2.add(String.valueOf(data));
                    String fileName;
                    // If "<class>.csv" exists, names "<class>(1)" up to "<class>(10000)" are
                    // tried. For class A with A.csv and A(1).csv present, A(2) is chosen. If all
                    // exist, the last candidate is kept.
                    // <class> is the written name, with spaces and colons as underscores.
                    String writtenName = classActivity.className.replace(" ", "_").replace(":","_");
                    // Files go to a fixed path under the Documents folder of the primary shared
                    // storage.
                    File file = new File("/storage/emulated/0/Documents"+ File.separator+writtenName+".csv");
                    if (file.exists()){
                        fileName="";
                        for (int i =1;i<=10000;i++){
                            fileName = writtenName+"("+i+")";
                            if (!new File("/storage/emulated/0/Documents"+ File.separator+fileName+".csv").exists()){
                                break;
                            }
                        }
                    }
                    else{
                        fileName = writtenName;
                    }
                    ExportErrorReporter error = new ExportErrorReporter(classActivity);
                    // This second check runs against the application context, and its else branch
                    // reports a permission error instead of writing.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(classActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        final String stringName = fileName.replace(" ", "_").replace(":","_");
                        final File file3 = new File("/storage/emulated/0/Documents"+File.separator+stringName+".csv");
                        // An existing file at the chosen path is deleted first, so when every
                        // candidate name is taken the last one is overwritten.
                        if (file3.exists())
                            file3.delete();
                        try {
                            // A failed create is reported and execution continues; the exists
                            // check below then decides whether writing is attempted.
                            file3.createNewFile();
                        } catch (IOException e) {
                            error.report(e.getMessage());
                        }
                        final List<String> tempList = CsvUtil.splitRows(",",":",lines);
                        final List<String> tempList2 = CsvUtil.splitRows(",",":",lines2);
                        final List<String> tempList3 = new ArrayList<>();
                        // The header rows come before the student rows in the written order.
                        tempList3.addAll(tempList);
                        tempList3.addAll(tempList2);
                        if (file3.exists()) {
                            FileOutputStream fileOutputStream = null;
                            try {
                                // If opening fails, the stream stays null after the error is
                                // reported and is still handed to the observer.
                                fileOutputStream = new FileOutputStream(file3);
                            } catch (FileNotFoundException e) {
                                error.report(e.getMessage());
                            }
                            final String[] rows = tempList3.toArray(new String[tempList3.size() - 1]);
                            if (rows == null) {
                                throw new NullPointerException("items is null");
                            }
                            // emit the rows to the observer that writes them into the file
                            Observable source;
                            // The source is chosen by row count: no rows give an empty source, one
                            // row gives a single-item source that rejects a null row, and more
                            // rows give an array source.
                            if (rows.length == 0) {
                                source = ObservableEmpty.INSTANCE;
                            } else if (rows.length == 1) {
                                final String row = rows[0];
                                if (row == null) {
                                    throw new NullPointerException("item is null");
                                }
                                source = new ObservableJust(row);
                            } else {
                                source = new ObservableFromArray(rows);
                            }
                            final CsvFileObserver observer = new CsvFileObserver(fileOutputStream,error);
                            try {
                                // subscribeActual is called directly on this thread, and these
                                // sources emit every row to the observer before it returns.
                                source.subscribeActual(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                // Fatal errors propagate unchanged. Anything else is printed,
                                // handed to the current thread's uncaught exception handler, and
                                // then rethrown as a NullPointerException whose cause is the
                                // original.
                                if (e instanceof VirtualMachineError) {
                                    throw (VirtualMachineError) e;
                                }
                                if (e instanceof ThreadDeath) {
                                    throw (ThreadDeath) e;
                                }
                                if (e instanceof LinkageError) {
                                    throw (LinkageError) e;
                                }
                                Throwable reported = e;
                                // IllegalStateException, NullPointerException and
                                // IllegalArgumentException are reported as themselves; every other
                                // throwable is wrapped in UndeliverableException first.
                                if (!(e instanceof IllegalStateException || e instanceof NullPointerException
                                        || e instanceof IllegalArgumentException)) {
                                    reported = new UndeliverableException(e);
                                }
                                reported.printStackTrace();
                                final Thread thread = Thread.currentThread();
                                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
                                final NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                                npe.initCause(e);
                                throw npe;
                            }
                        }else {
                            error.report("Couldn't create CSV file");
                        }
                        // After a reported error the CSV was not written, so no success is shown.
                        if (error.reported) break;
                        // The cast requires the reporter's screen to be a ClassActivity, and the
                        // snackbar is anchored on its student list.
                        final ClassActivity owner = (ClassActivity) error.screen;
                        final Snackbar get = Snackbar.make(owner.studentsRecycler,"CSV File Exported to: "+file3.getPath());
                        // The Dismiss action uses SnackbarActionListener code 0, and its text is
                        // tinted with the class color.
                        get.setAction("Dismiss",new SnackbarActionListener(get,0));
                        final int colorAccent = owner.classColor;
                        ((SnackbarContentLayout)get.view.getChildAt(0)).getActionView().setTextColor(colorAccent);
                        get.show();
                    }
                    else{
                        error.report("Write Permission Error");
                    }
                }
                break;
            }
            case 7:{
                classActivity.startActivity(new Intent(classActivity, ScannerActivity.class).putExtra("className", classActivity.className));
                break;
            }
            default:{
                // Reached for code 8 from the chooser sheet and for any code not listed above.
                final BottomSheetDialog addStudentDialog = new BottomSheetDialog(classActivity);
                View view = LayoutInflater.from(classActivity).inflate(R.layout.add_new_student,classActivity.rootLayout,false);
                addStudentDialog.setContentView(view);
                final TextInputLayout studentNameLayout = (TextInputLayout) view.findViewById(R.id.student_name_layout);
                final TextInputEditText name = (TextInputEditText) view.findViewById(R.id.student_name);
                final TextInputLayout studentRollLayout = (TextInputLayout) view.findViewById(R.id.student_roll_layout);
                final TextInputEditText roll = (TextInputEditText) view.findViewById(R.id.student_roll);
                final Random rand = new Random();
                // Each opening of the form picks a fresh opaque color with each channel from 0 to
                // 255, and passes it to AddStudentListener with the inputs and dialog.
                final int  color =  Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
                final MaterialButton doneButton = view.findViewById(R.id.done);
                doneButton.setOnClickListener(new AddStudentListener(classActivity,name,roll,studentNameLayout,studentRollLayout,color,addStudentDialog));
                addStudentDialog.show();
                break;
            }
        }
    }
}
