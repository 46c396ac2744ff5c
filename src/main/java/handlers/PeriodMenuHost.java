/*
 * Each click builds a fresh popup anchored to the clicked view, fills it from the period menu
 * resource and passes this host to the item listener, which reaches the fragment through owner.
 */
package handlers;

import android.view.View;
import android.widget.PopupMenu;

import com.tower.attendance.free.R;

import app.calendar.ui.PeriodMenuListener;

/**
 * The period button of UpcomingEventsFragment (mode 4, the only one used): pops the period menu,
 * whose choice PeriodMenuListener stores and shows. owner is the fragment.
 **/
public final class PeriodMenuHost implements View.OnClickListener {
    /**
     * Typed Object, so anything reading owner must cast it.
     */
    public final Object owner;

    public PeriodMenuHost(int mode, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_period, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PeriodMenuListener(this));
        popupMenu.show();
    }
}
