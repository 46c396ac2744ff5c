/*
 * Runs the QR scanner screens against a shadow camera: the in-time and out-time screens record
 * attendance for known students, and the add-student scanner pre-fills the student dialog. Setup
 * registers a front and a back camera, grants the camera permission, gives media players a
 * duration so beeps can play, and seeds class Math with student Ann, roll 7, before opening its
 * class screen. Each test opens a scanner, calls start to bring up the preview, then calls scan to
 * feed a drawn QR code through the preview callback; decoding, storage and dialogs all follow from
 * that one frame.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import app.attendance.BarcodeScannerView;
import app.attendance.DatabaseHelper;
import app.attendance.AttendanceEntry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tower.attendance.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the media player create listener, with one entry per player the screens create.
     */
    private final List<ShadowMediaPlayer> beeps = new ArrayList<>();
    /**
     * Today's date in the dd-MM-yyyy form that keys attendance rows, so lookups match what a scan
     * stores.
     */
    private final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    private ClassActivity classScreen;

    @Before
    public void setUp() {
        ShadowCamera.clearCameraInfo();
        // In Camera.CameraInfo facing 1 is front and 0 is back; with id 1 - facing, the front
        // camera gets id 0 and the back camera id 1, which the first test expects to be opened.
        for (int facing = 1; facing >= 0; facing--) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(1 - facing, info);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every media source reports a 100 ms duration, so players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(shadow));
        // Helper 2 holds the class list and helper 1 holds this class's students.
        new DatabaseHelper(app, 2).insertEntry(0, "Math", "");
        new DatabaseHelper(1, app, "Math").insertEntry(0, "Ann", "7");
        classScreen = Ui.open(ClassActivity.class, new Intent().putExtra("title", "Math"));
    }

    private static Camera start(BarcodeScannerView view) {
        // The camera is opened on the view's own thread, so that looper is drained before the main
        // one.
        shadowOf(view.cameraThread.getLooper()).idle();
        Ui.idle();
        // Calls surfaceCreated by hand so the view starts its preview on the opened camera, which
        // is then returned.
        view.preview.surfaceCreated(view.preview.getHolder());
        return view.cameraSession.camera;
    }

    private static void scan(BarcodeScannerView view, String text) throws Exception {
        // The code is drawn into a 640 by 480 luminance frame that is white except where a module
        // is dark.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        byte[] frame = new byte[640 * 480];
        Arrays.fill(frame, (byte) 255);
        for (int i = 0; i < 160 * 160; i++) {
            if (code.get(i % 160, i / 160)) {
                // Module (x, y) lands at row 150 + y and column 80 + x, so the code spans columns
                // 80 to 239 and rows 150 to 309; module (0, 0) maps to index 150 * 640 + 80 =
                // 96080.
                frame[(150 + i / 160) * 640 + 80 + i % 160] = 0;
            }
        }
        shadowOf(view.cameraSession.camera).invokePreviewCallback(frame);
        Ui.idle();
    }

    private ActivityController<InTimeScannerActivity> inTime() {
        classScreen.findViewById(R.id.inTime).performClick();
        // Built by hand from the started intent, so the test holds a controller it can pause and
        // resume.
        ActivityController<InTimeScannerActivity> screen = Robolectric.buildActivity(InTimeScannerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        start(screen.get().scannerView);
        return screen;
    }

    private String attendance(String name, boolean in) {
        // Reads the first attendance row for that student today; in selects the in time, otherwise
        // the out time.
        AttendanceEntry entry = new DatabaseHelper(app, "Math", today, name).getAttendance().get(0);
        return in ? entry.inTime : entry.outTime;
    }

    @Test
    public void cameraOpensBackCameraUnderViewfinderAndClosesOnPause() {
        ActivityController<InTimeScannerActivity> screen = inTime();
        BarcodeScannerView view = screen.get().scannerView;
        Camera camera = view.cameraSession.camera;
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // The preview is child 0 and the viewfinder child 1, so the viewfinder draws on top.
        assertSame(view.preview, view.getChildAt(0));
        assertSame(view.viewFinder, view.getChildAt(1));
        screen.pause();
        // Pausing releases the camera; after resume, a fresh start gets a camera that is not
        // released.
        assertTrue(shadowOf(camera).isReleased());
        screen.resume();
        assertFalse(shadowOf(start(view)).isReleased());
    }

    @Test
    public void inTimeScanRecordsKnownNameOnly() throws Exception {
        ActivityController<InTimeScannerActivity> controller = inTime();
        InTimeScannerActivity screen = controller.get();
        // An unknown name leaves the result text empty and stores nothing.
        scan(screen.scannerView, "Zed");
        assertEquals("", screen.resultText.getText().toString());
        assertNull(attendance("Ann", true));
        // Two seconds of main-looper time pass before the next scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scan(screen.scannerView, "Ann");
        assertEquals("Ann In Time Recorded \n", screen.resultText.getText().toString());
        assertNotNull(attendance("Ann", true));
        // Recording an in time also adds today to the class's date records, kept by helper 3.
        assertEquals(today, new DatabaseHelper(3, app, "Math").getDateRecords().get(0).dateList);
        // The first player created for the beep has been started.
        assertEquals(ShadowMediaPlayer.State.STARTED, beeps.get(0).getState());
    }

    @Test
    public void outTimeScanStoresTodaysOutTime() throws Exception {
        // An in time exists first, so the out-time scan has a row to complete.
        new DatabaseHelper(app, "Math", today, "Ann").insertAttendance(today, "08:00:00");
        classScreen.findViewById(R.id.outTime).performClick();
        OutTimeScannerActivity screen = (OutTimeScannerActivity) Ui.follow();
        start(screen.scannerView);
        scan(screen.scannerView, "Ann");
        assertEquals("Ann Out Time Recorded \n", screen.resultText.getText().toString());
        assertNotNull(attendance("Ann", false));
    }

    private ScannerActivity addByScan(String text) throws Exception {
        classScreen.findViewById(R.id.add_student).performClick();
        // The add-student dialog offers a scan option, and choosing it opens ScannerActivity.
        tap("Scan QR code");
        ScannerActivity screen = (ScannerActivity) Ui.follow();
        start(screen.cameraView);
        scan(screen.cameraView, text);
        return screen;
    }

    private static void tap(String text) {
        Ui.click(Ui.dialogView(), text);
    }

    private static List<String> shown() {
        return Ui.texts(Ui.dialogView());
    }

    private static TextView field(int id) {
        return Ui.dialogView().findViewById(id);
    }

    @Test
    public void addByScanPrefillsNameAndStoresStudent() throws Exception {
        ScannerActivity screen = addByScan("Bob");
        // A non-numeric code is offered as a name; confirming fills the name field, and the roll
        // is typed before Done.
        tap("Yes");
        field(R.id.student_roll).setText("12");
        tap("Done");
        assertTrue(screen.isFinishing());
        assertTrue(new DatabaseHelper(1, app, "Math").getStudents().stream()
                .anyMatch(s -> s.name.equals("Bob") && s.rollNo.equals("12")));
    }

    @Test
    public void digitsMeanRollAndManualAddChecksApply() throws Exception {
        ScannerActivity screen = addByScan("7");
        // All-digit text is offered as a roll number; Done is refused while the name is empty, and
        // then again because roll 7 already belongs to Ann.
        assertEquals("7 is a Roll Number, Right ?", shown().get(0));
        tap("Yes");
        tap("Done");
        assertTrue(shown().contains("Student Name is Required"));
        field(R.id.student_name).setText("Cy");
        tap("Done");
        assertTrue(shown().contains("Roll Number Already Exists"));
        // After every dialog is dismissed, the camera is started again for a second scan.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        Ui.idle();
        start(screen.cameraView);
        scan(screen.cameraView, "Dee");
        assertEquals("Dee is a Name, Right ?", shown().get(0));
        // Rejecting the name guess moves the text into the roll field; nothing new is stored and
        // the screen stays open.
        tap("No it's a Roll Number");
        assertEquals("Dee", field(R.id.student_roll).getText().toString());
        assertEquals(1, new DatabaseHelper(1, app, "Math").getStudents().size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void flashButtonTogglesTorchAndIcon() {
        InTimeScannerActivity screen = inTime().get();
        ImageButton flash = screen.findViewById(R.id.in_time_flash);
        Camera camera = screen.scannerView.cameraSession.camera;
        flash.performClick();
        // Each tap flips the camera's flash mode between torch and off and swaps the icon to the
        // opposite action.
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_baseline_flash_off_24, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_baseline_flash_on_24, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }
}
