/*
 * Reacts to the result of an event editor activity on behalf of a CalendarFragment. Mode 0 reports
 * a new event and any other mode an edited one. On RESULT_OK both redraw the fragment's dates and
 * show a short toast, and the edit path also closes the fragment's day dialog.
 */
package app.calendar.ui;

import android.app.Activity;
import android.widget.Toast;

public final class EventEditorResultListener implements androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final CalendarFragment fragment;

    public EventEditorResultListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 0:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                // Only RESULT_OK refreshes the dates and shows the toast; any other value does nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    fragment.refreshDates();
                    Toast.makeText(fragment.getActivity(), "Event created!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                androidx.activity.result.ActivityResult activityResult2 = (androidx.activity.result.ActivityResult) result;
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    fragment.refreshDates();
                    Toast.makeText(fragment.getActivity(), "Event edited!", Toast.LENGTH_SHORT).show();
                    // The day dialog closes only after a saved edit, so it must exist on the
                    // fragment whenever this mode is used; a cancelled edit leaves it open.
                    fragment.dayDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
