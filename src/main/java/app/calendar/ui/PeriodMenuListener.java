/*
 * Handles the period popup menu. Each of the three known items stores its label in the shared
 * static DateFormats.selectedPeriod and shows that same string in the owning fragment's period
 * text. Every click, known or not, then reloads the fragment's list.
 */
package app.calendar.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tower.attendance.free.R;

import app.attendance.DateFormats;
import handlers.PeriodMenuHost;

/**
 * Event Listener for Time Period Selection PopupMenu of UpcomingEventsFragment
 **/
public final class PeriodMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Its owner must be an UpcomingEventsFragment, since every path casts it to that type.
     */
    public final PeriodMenuHost host;

    public PeriodMenuListener(PeriodMenuHost host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.PopupPeriod_Item_Today:
                // store selected period and update period TextView
                DateFormats.selectedPeriod = "Today";
                ((UpcomingEventsFragment) host.owner).periodText.setText(DateFormats.selectedPeriod);
                break;
            case R.id.PopupPeriod_Item_Next7Days:
                DateFormats.selectedPeriod = "Next 7 days";
                ((UpcomingEventsFragment) host.owner).periodText.setText(DateFormats.selectedPeriod);
                break;
            case R.id.PopupPeriod_Item_Next30Days:
                DateFormats.selectedPeriod = "Next 30 days";
                ((UpcomingEventsFragment) host.owner).periodText.setText(DateFormats.selectedPeriod);
                break;
            // An unknown item keeps the previous period but still reaches the reload below.
            default:
                break;
        }
        // reload list for the selected period
        ((UpcomingEventsFragment) host.owner).refreshList();
        // Returning true marks the click as handled.
        return true;
    }
}
