/*
 * Rebuilds the fragment's calendar grid when a dialog it is attached to is cancelled
 * (DateClickListener attaches it to the day dialog), so events changed from that dialog appear in
 * the month view.
 */
package app.calendar.ui;

import android.content.DialogInterface;

public final class CancelRefreshListener implements DialogInterface.OnCancelListener {
    public final CalendarFragment calendarFragment;

    public CancelRefreshListener(CalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        calendarFragment.refreshDates();
    }
}
