/*
 * A camera screen that turns each decoded barcode into an arrival record. onCreate places a
 * BarcodeScannerView in the content frame, asks for camera permission if it is missing, takes the
 * class name from the launching intent and restores the flash flag. onResume opens the camera and
 * registers this activity for results, and onPause releases the camera. For each result,
 * handleResult first stores today's date row for the class. It then searches every class's
 * students for a name equal to the scanned text and, per match, writes the current time as in
 * time, appends a line to the result text and beeps.
 */
package com.android.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import com.google.zxing.Result;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import app.attendance.DatabaseHelper;
import app.attendance.ScannerResultCallback;
import app.attendance.ClickHandler;
import app.attendance.ScanResultHandler;
import app.attendance.BarcodeScannerView;
import app.attendance.StudentRecord;
import app.attendance.ClassItem;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class InTimeScannerActivity extends AppCompatActivity implements ScanResultHandler
{
  /**
   * Passed both to the permission callback and to the flash button's click handler.
   */
  public static final int scanMode = 0;
  public BarcodeScannerView scannerView;
  public boolean flashOn;
  public TextView resultText;
  /**
   * As a field initializer, this is registered while the activity is being constructed. AndroidX
   * requires registration before the activity reaches STARTED, which is what lets onCreate call
   * launch.
   */
  public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ScannerResultCallback(scanMode));
  /**
   * Stays null when the intent carries no "className" extra.
   */
  public String className;

  @Override
  public final void handleResult(Result result)
  {
    // Four views of the current moment. In an English locale, a Tuesday on the fifth of the month
    // gives day "Tue" and weekDay "05".
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    String date = sdf.format(new Date());

    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    String month = monthFormat.format(new Date());

    SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    String day = dayFormat.format(new Date());

    // Despite the name, "dd" is the two-digit day of the month, not a weekday.
    SimpleDateFormat week = new SimpleDateFormat("dd", Locale.getDefault());
    String weekDay = week.format(new Date());

    // The date row is written on every scan, before any name is compared, so it is stored even
    // when nothing matches.
    DatabaseHelper dateHelper = new DatabaseHelper(3, this, className);
    dateHelper.insertDateRecord(date, month, day, weekDay);


    // Record the in time for every student whose name matches the scanned text
    ArrayList<StudentRecord> studentList;
    DatabaseHelper db;
    // The mode 2 helper lists the classes, and each class is then opened with mode 1 under its own
    // name to read its students. String.equals makes the match exact and case-sensitive, and a
    // name found in two classes is recorded twice.
    ArrayList<ClassItem> classList = new DatabaseHelper(this, 2).getClasses();
    for (ClassItem c : classList)
    {
      db = new DatabaseHelper(1, this, c.name);
      studentList = db.getStudents();
      for (StudentRecord item : studentList)
      {
        if (item.name.equals(result.getText()))
        {
          // The attendance is written under the class from the intent, not under c.name where the
          // student was found.
          db = new DatabaseHelper(this, className, date, item.name);

          SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
          // A 24-hour clock, e.g. "14:05:09".
          String currentTime = sdf1.format(new Date());

          db.insertAttendance(date, currentTime);
          resultText.append(MessageFormat.format("{0} In Time Recorded \n", result.getText()));
          // An android.resource URI for the raw resource in this package; one beep plays per
          // match.
          Uri path = Uri.parse("android.resource://" + getPackageName() + "/raw/scanner_beep_sound");
          Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), path);
          r.play();
        }
      }
    }

    // Scanning, stopped by the hit, starts again 2 s after every scan, matched or not, for the next
    // student. A camera released by onPause meanwhile has no preview to start.
    new Handler(Looper.myLooper()).postDelayed(() -> {
      scannerView.setResultHandler(this);
      scannerView.preview.showCameraPreview();
    }, 2000);

  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_in_time_scanner);

    ViewGroup contentFrame = findViewById(R.id.in_time_content_frame);
    scannerView = new BarcodeScannerView(this);
    contentFrame.addView(scannerView);
    // Permission is requested only when missing, and the answer goes to ScannerResultCallback.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
    {
      permissionLauncher.launch(android.Manifest.permission.CAMERA);
    }
    resultText = findViewById(R.id.in_time_scan_result_tv);
    Intent intent = getIntent();
    if (intent != null)
    {
      className = intent.getStringExtra("className");

    }
    ImageButton flashButton = findViewById(R.id.in_time_flash);
    // A recreated screen (e.g. after rotation) keeps the flash state; onResume applies it.
    if (savedInstanceState != null) flashOn = savedInstanceState.getBoolean("FLASH_STATE");
    // The icon shows the action a tap would take: the "off" icon while the flash is on.
    flashButton.setImageResource(flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
    flashButton.setOnClickListener(new ClickHandler(scanMode,this,flashButton));
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // The camera is freed whenever the screen leaves the foreground and reopened in onResume.
    scannerView.releaseCamera();
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    scannerView.setResultHandler(this); // Register me as a handler for scan results.
    scannerView.setAspectTolerance(0.2F); // Tolerance for detecting the correct aspect ratio.
    scannerView.openCamera();
    // Applies the restored flag after the camera is open.
    scannerView.setFlash(flashOn);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The key must match the one read in onCreate.
    outState.putBoolean("FLASH_STATE", flashOn);
  }
}
