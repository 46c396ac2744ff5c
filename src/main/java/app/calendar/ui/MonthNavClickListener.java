/*
 * Steps the calendar one month forward (mode 0) or back (any other mode) and redraws the fragment.
 * The month is the static CalendarFragment.currentMonth, so the change is seen by every instance
 * of that fragment.
 */
package app.calendar.ui;

import android.view.View;

import java.util.Calendar;

public final class MonthNavClickListener implements View.OnClickListener {
    public final int mode;
    public final CalendarFragment fragment;

    public MonthNavClickListener(CalendarFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        CalendarFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Calendar calendar = CalendarFragment.currentMonth;
                // Calendar.add carries into the year, so December plus one gives January of the
                // next year.
                CalendarFragment.currentMonth.add(Calendar.MONTH, 1);
                fragment.refreshDates();
                return;
            default:
                Calendar calendar2 = CalendarFragment.currentMonth;
                CalendarFragment.currentMonth.add(Calendar.MONTH, -1);
                fragment.refreshDates();
                return;
        }
    }
}
