/*
 * A camera screen that records departures. Setup, permission, flash handling and the camera
 * lifecycle work as on the in-time scanner. For each decoded text, handleResult searches every
 * class's students for an equal name. Per match, it sets outTime on today's attendance rows under
 * the intent's class, appends a line to the result text, restarts scanning after two seconds and
 * beeps. No date row is written here, and scanning restarts only when a name matched.
 */
package com.android.scanner;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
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

public class OutTimeScannerActivity extends AppCompatActivity implements ScanResultHandler
{
  /**
   * Declared, but the permission callback receives 1 and the flash handler receives 2 instead.
   */
  public static final int scanMode = 0;
  public BarcodeScannerView scannerView;
  public boolean flashOn;
  public TextView resultText;
  /**
   * Registered as a field initializer, before the activity starts, so onCreate can launch it.
   */
  public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ScannerResultCallback(1));
  public String className;

  @Override
  public final void handleResult(Result result)
  {

    // Record the out time for every student whose name matches the scanned text
    ArrayList<StudentRecord> studentList;
    DatabaseHelper db;
    // The mode 2 helper lists the classes, and each class is opened with mode 1 to read its
    // students. The match is exact and case-sensitive.
    ArrayList<ClassItem> classList = new DatabaseHelper(this, 2).getClasses();
    for (ClassItem c : classList)
    {
      db = new DatabaseHelper(1, this, c.name);
      studentList = db.getStudents();
      for (StudentRecord item : studentList)
      {
        if (item.name.equals(result.getText()))
        {
          // Today's date as "dd-MM-yyyy", matching the in-time scanner's format so the update
          // below finds the same rows.
          SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
          String date = sdf.format(new Date());
          // Written under the class from the intent, not the class where the student was found.
          db = new DatabaseHelper(this, className, date, item.name);
          SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
          String currentTime = sdf1.format(new Date());
          SQLiteDatabase writableDatabase = db.getWritableDatabase();
          ContentValues values = new ContentValues();
          values.put("outTime", currentTime);
          // Sets outTime on every row dated today in that attendance table. If no in-time row
          // exists, zero rows change, yet the message below is still appended.
          writableDatabase.update("attendance", values, "date=?", new String[]{date});
          // Closes the handle after the single update.
          writableDatabase.close();
          resultText.append(MessageFormat.format("{0} Out Time Recorded \n", result.getText()));
          // Scanning, stopped by the hit, starts again 2 s later for the next student, but only
          // on a match: without one it stays stopped until the screen resumes.
          new Handler(Looper.myLooper()).postDelayed(() -> {
            scannerView.setResultHandler(this);
            scannerView.preview.showCameraPreview();
          }, 2000);
          // One beep per match, played from the raw resource in this package.
          Uri path = Uri.parse("android.resource://" + getPackageName() + "/raw/scanner_beep_sound");
          Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), path);
          r.play();
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_out_time_scanner);
    ViewGroup contentFrame = findViewById(R.id.out_time_content_frame);
    scannerView = new BarcodeScannerView(this);
    contentFrame.addView(scannerView);
    // Requested only when the camera permission is not yet granted.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
    {
      permissionLauncher.launch(android.Manifest.permission.CAMERA);
    }
    resultText = findViewById(R.id.out_time_scan_result_tv);
    Intent intent = getIntent();
    if (intent != null)
    {
      className = intent.getStringExtra("className");

    }
    ImageButton flashButton = findViewById(R.id.out_time_flash);
    // A recreated screen (e.g. after rotation) keeps the flash state; onResume applies it.
    if (savedInstanceState != null) flashOn = savedInstanceState.getBoolean("FLASH_STATE");
    // Shows the "off" icon while the flash is on, i.e. the action a tap would take.
    flashButton.setImageResource(flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
    flashButton.setOnClickListener(new ClickHandler(2,this,flashButton));
  }
  @Override
  public final void onPause() {
    super.onPause();
    // Frees the camera while the screen is hidden; onResume opens it again.
    scannerView.releaseCamera();
  }

  @Override
  public final void onResume() {
    super.onResume();
    scannerView.setResultHandler(this); // Register me as a handler for scan results.
    scannerView.setAspectTolerance(0.2F); // Tolerance for detecting the correct aspect ratio.
    scannerView.openCamera();
    // Applies the restored flash flag once the camera is open.
    scannerView.setFlash(flashOn);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the key that onCreate reads back.
    outState.putBoolean("FLASH_STATE", flashOn);
  }
}
