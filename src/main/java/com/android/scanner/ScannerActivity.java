/*
 * Runs a camera barcode scanner that turns each scanned text into a new-student entry for the
 * class named by the launching intent. onCreate adds a BarcodeScannerView to the layout, asks for
 * camera permission if it is missing, opens a DatabaseHelper for the class and wires the flash
 * button. onResume opens the camera and onPause releases it, so the camera is held only while the
 * screen is in the foreground. Each decoded result arrives in handleResult, which uses a bottom
 * sheet to ask whether the text is a roll number or a name; a second sheet then collects the
 * student's details. The flash state survives recreation through the saved-instance bundle.
 */
package com.android.scanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import app.attendance.BarcodeScannerView;
import app.attendance.ClassAndStudentSaveListener;
import app.attendance.ClickHandler;
import app.attendance.DatabaseHelper;
import app.attendance.NoteDismissListener;
import attendance.RollOrNameListener;
import app.attendance.ScanResultHandler;
import app.attendance.ScannerResultCallback;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.content.ContextCompat;

public class ScannerActivity extends AppCompatActivity implements ScanResultHandler {
    public static final int scanMode = 0;
    public String className;

    /**
     * Created once in onCreate and reused: every onResume reopens its camera and every onPause
     * releases it.
     */
    public BarcodeScannerView cameraView;
    /**
     * For saving the current flash state.
     */
    public boolean flashOn;
    public DatabaseHelper repository;
    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, which registerForActivityResult requires; the launcher is only launched later, from
     * onCreate.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ScannerResultCallback(2));

    @Override
    public void handleResult(Result rawResult) {
        // Formatted with the device locale and used only in the toast; the timestamp is not passed
        // to any listener below.
        String currentTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date());
        Toast.makeText(this, rawResult.getText() + " " + currentTime, Toast.LENGTH_SHORT).show();

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.scan_result_bottom_sheet, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        AppCompatTextView scanTitle = dialogView.findViewById(R.id.tv_scan_result);
        AppCompatButton positive = dialogView.findViewById(R.id.result_positive);
        AppCompatButton negative = dialogView.findViewById(R.id.result_negative);

        // The add-student sheet is built here but not shown here; it is handed to the listeners on
        // both answer buttons, and its fields feed the save listener on Done.
        BottomSheetDialog newStudentDialog = new BottomSheetDialog(this);
        View dialogView2 = LayoutInflater.from(this).inflate(R.layout.add_new_student, null);
        newStudentDialog.setContentView(dialogView2);

        TextInputLayout studentName = dialogView2.findViewById(R.id.student_name_layout);
        TextInputEditText studentNameEditText = dialogView2.findViewById(R.id.student_name);
        TextInputLayout studentRoll = dialogView2.findViewById(R.id.student_roll_layout);
        TextInputEditText studentRollEditText = dialogView2.findViewById(R.id.student_roll);

        // matches() must cover the whole string, so the leading and trailing .* make this true
        // when a digit appears anywhere: "A12" takes the roll-number branch and "abc" takes the
        // name branch.
        if (rawResult.getText().matches(".*\\d.*")) {
            // If it matches the regular expression
            scanTitle.setText(MessageFormat.format("{0} is a Roll Number, Right ?", rawResult.getText()));
            negative.setText("No it's a Name");
            positive.setOnClickListener(new RollOrNameListener(studentRollEditText, rawResult.getText(),
                    studentNameEditText, newStudentDialog, 0));
            negative.setOnClickListener(new RollOrNameListener(studentNameEditText, rawResult.getText(),
                    studentRollEditText, newStudentDialog, 1));
        } else {
            // If it doesn't match the regular expression
            scanTitle.setText(MessageFormat.format("{0} is a Name, Right ?", rawResult.getText()));
            negative.setText("No it's a Roll Number");
            // Unlike the other three listeners, this one receives the name field before the
            // scanned text and gets no mode number.
            positive.setOnClickListener(new RollOrNameListener(studentRollEditText, studentNameEditText,
                    rawResult.getText(), newStudentDialog));
            negative.setOnClickListener(new RollOrNameListener(studentRollEditText, rawResult.getText(),
                    studentNameEditText, newStudentDialog, 3));
        }

        MaterialButton done = dialogView2.findViewById(R.id.done);
        // The same edit fields and their layouts go to this save listener and to the answer-button
        // listeners, so all of them work on one set of inputs.
        done.setOnClickListener(new ClassAndStudentSaveListener(this,
                studentNameEditText, studentName, studentRollEditText, studentRoll, 1));

        dialog.show();
        // Attached just after show(), but both calls run in the same UI-thread pass, so no
        // dismissal can happen before the listener is in place.
        dialog.setOnDismissListener(new NoteDismissListener(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        ViewGroup mainContainer = findViewById(R.id.content_frame);

        cameraView = new BarcodeScannerView(this);
        mainContainer.addView(cameraView);

        // The camera view is already added before permission is granted; the outcome of the
        // request goes to the callback registered with permissionLauncher.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }

        Intent intent = getIntent();
        if (intent != null) {
            className = intent.getStringExtra("className");
        }
        // className stays null when the intent has no "className" extra, and that null is passed
        // on unchanged.
        repository = new DatabaseHelper(1, this, className);

        ImageButton button = findViewById(R.id.flash);
        // A recreated screen (e.g. after rotation) keeps the flash state; onResume applies it.
        if (savedInstanceState != null) flashOn = savedInstanceState.getBoolean("FLASH_STATE");
        // The flash-off image is shown while flashOn is true and the flash-on image while it is
        // false.
        button.setImageResource(flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
        button.setOnClickListener(new ClickHandler(3, this, button));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the camera while the screen is hidden; onResume opens it again.
        cameraView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler, tolerance and flash are set again on every resume, together with the
        // reopened camera; setFlash comes after openCamera.
        cameraView.setResultHandler(this);
        cameraView.setAspectTolerance(0.2f);
        cameraView.openCamera();
        cameraView.setFlash(flashOn);
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // This key must match the one read back in onCreate, or the flash state is lost on
        // recreation.
        out.putBoolean("FLASH_STATE", flashOn);
    }
}
