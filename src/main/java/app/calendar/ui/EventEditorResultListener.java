package app.calendar.ui;

import android.widget.Toast;

import java.util.Calendar;

/**
 * Handles the editor's result; mode 0 is creating an event and any other mode is editing one.
 */
public final class EventEditorResultListener implements androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final CalendarFragment fragment;

    public EventEditorResultListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int mode = this.mode;
        CalendarFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Calendar calendar = CalendarFragment.currentMonth;
                // Only -1 refreshes the dates and shows the toast; any other value does nothing.
                if (activityResult.getResultCode() == -1) {
                    fragment.refreshDates();
                    Toast.makeText(fragment.getActivity(), "Event created!", 0).show();
                    return;
                }
                return;
            default:
                androidx.activity.result.ActivityResult activityResult2 = (androidx.activity.result.ActivityResult) obj;
                Calendar calendar2 = CalendarFragment.currentMonth;
                // After an edit the day dialog is also dismissed, since it shows the old event.
                if (activityResult2.getResultCode() == -1) {
                    fragment.refreshDates();
                    Toast.makeText(fragment.getActivity(), "Event edited!", 0).show();
                    fragment.dayDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
