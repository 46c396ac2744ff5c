/*
 * Routes view clicks to one of several screens, picking the action by the kind number given at
 * construction and casting target and extra to the types that action needs. Kinds 0, 2 and 3
 * toggle a scanner activity's flash and swap the button icon; 1 opens profile editing with a
 * shared-element transition; 4 deletes a student and closes its screen; 5 to 7 start event screens
 * through a fragment's result launcher; any other kind runs a wrapped listener on a Snackbar. A
 * kind paired with targets of the wrong type fails with ClassCastException on click.
 */
package app.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.scanner.EditProfileActivity;
import com.android.scanner.InTimeScannerActivity;
import com.android.scanner.MainActivity;
import com.android.scanner.OutTimeScannerActivity;
import com.android.scanner.ScannerActivity;
import com.android.scanner.StudentActivity;
import com.android.scanner.reminder.EditEventActivity;
import com.android.scanner.reminder.NewEventActivity;
import com.google.android.material.snackbar.Snackbar;
import com.tower.attendance.free.R;

import app.calendar.ui.CalendarFragment;
import app.calendar.ui.Event;
import app.calendar.ui.EventListAdapter;
import app.calendar.ui.UpcomingEventsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.transition.ActivityTransition;

import java.util.Calendar;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final Object extra;
    /**
     * Chooses the branch in onClick; target and extra must match the types that branch casts to.
     */
    public final int kind;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                InTimeScannerActivity inTimeScannerActivity = (InTimeScannerActivity) target;
                ImageView inFlashButton = (ImageButton) extra;
                // The flag is flipped before use, so setFlash and the icon both see the new state;
                // while the flash is on the icon is the flash-off drawable, offering the opposite
                // action.
                inTimeScannerActivity.flashOn = !inTimeScannerActivity.flashOn;
                inTimeScannerActivity.scannerView.setFlash(inTimeScannerActivity.flashOn);
                inFlashButton.setImageResource(inTimeScannerActivity.flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                final ImageButton cardView = (ImageButton) extra;
                Intent intent = new Intent(mainActivity, EditProfileActivity.class);
                mainActivity.startActivity(intent,
                        ActivityTransition.makeSceneTransition(mainActivity, cardView, "profile").toBundle());
                break;
            case 2:
                OutTimeScannerActivity outTimeScannerActivity = (OutTimeScannerActivity)target;
                ImageView outFlashButton = (ImageButton) extra;
                outTimeScannerActivity.flashOn = !outTimeScannerActivity.flashOn;
                outTimeScannerActivity.scannerView.setFlash(outTimeScannerActivity.flashOn);
                outFlashButton.setImageResource(outTimeScannerActivity.flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
                break;
            case 3:
                ScannerActivity scannerActivity = (ScannerActivity) target;
                // Unlike kinds 0 and 2, this activity's flash is driven through cameraView rather
                // than scannerView.
                ImageView flashButton = (ImageButton) extra;
                scannerActivity.flashOn = !scannerActivity.flashOn;
                scannerActivity.cameraView.setFlash(scannerActivity.flashOn);
                flashButton.setImageResource(scannerActivity.flashOn ? R.drawable.ic_baseline_flash_off_24 : R.drawable.ic_baseline_flash_on_24);
                break;
            case 4:
                StudentActivity studentActivity = (StudentActivity) target;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                // Helper kind 1 opens the "<className>-database" file and removes every student
                // row whose name equals the current student's name.
                new DatabaseHelper(1,studentActivity, studentActivity.className).deleteByName(studentActivity.studentName);
                dialog.dismiss();
                studentActivity.finishAfterTransition();
                break;
            case 5:
                CalendarFragment calendarFragment = (CalendarFragment) target;
                String date = (String) extra;
                Calendar currentCalendar = CalendarFragment.currentMonth;
                Intent noteIntent = new Intent(calendarFragment.getContext(), NewEventActivity.class);
                // The tapped date string travels under the "date" extra; the fragment's
                // notificationLauncher receives the result, and the day dialog is closed after
                // launching.
                noteIntent.putExtra("date", date);
                calendarFragment.notificationLauncher.launch(noteIntent);
                calendarFragment.dayDialog.dismiss();
                break;
            case 6:
                EventListAdapter adapter=(EventListAdapter)target;
                Event event = (Event) extra;
                Intent editValues = new Intent(adapter.context, EditEventActivity.class);
                editValues.putExtra("eventId", event.id);
                editValues.putExtra("eventDate", event.date);
                ((CalendarFragment) adapter.logTag).alarmLauncher.launch(editValues);
                break;
            case 7:
                EventListAdapter listAdapter = (EventListAdapter) target;
                Event item = (Event) extra;
                Intent editIntent = new Intent(listAdapter.context, EditEventActivity.class);
                editIntent.putExtra("eventId", item.id);
                editIntent.putExtra("eventDate", item.date);
                ((UpcomingEventsFragment)listAdapter.menuListener).editorLauncher.launch(editIntent);
                break;
            default:
                // The target must be a Snackbar. The wrapped action runs before the bar is
                // dismissed.
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) extra;
                listener.onClick(v);
                snackbar.dismissWith(1);
        }
    }
}
