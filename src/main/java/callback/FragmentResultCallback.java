/*
 * Handles the result from the event editor for the upcoming-events list. Only RESULT_OK reloads
 * the list and shows a toast; a cancel or any other code leaves the list as it was.
 */
package callback;

import android.app.Activity;
import android.widget.Toast;

import app.calendar.ui.UpcomingEventsFragment;

/**
 * The editor's result for UpcomingEventsFragment: RESULT_OK refreshes the list.
 **/
public final class FragmentResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final UpcomingEventsFragment fragment;

    public FragmentResultCallback(UpcomingEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The raw callback receives an Object, so it is cast to ActivityResult before the result
        // code is read.
        if (((androidx.activity.result.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            fragment.refreshList();
            Toast.makeText(fragment.getActivity(), "Event edited!", Toast.LENGTH_SHORT).show();
        }
    }
}
