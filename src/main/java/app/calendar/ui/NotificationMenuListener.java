/*
 * Built once per popup, it captures the row's Event when created, so the dialog names the event
 * that was at that position when the popup opened. The mode chosen by the constructor passes
 * unchanged to ConfirmListener, which does the removal.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tower.attendance.free.R;

/**
 * The row popup of EventListAdapter. Delete asks first, then ConfirmListener removes the event:
 * mode 1 from the day dialog's list, mode 2 from the upcoming list.
 **/
public final class NotificationMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final EventListAdapter adapter;
    public final int position;
    public final Event item;

    public NotificationMenuListener(EventListAdapter adapter, int position) {
        // Mode 1 is the day dialog's list.
        this(1, adapter, position);
    }

    // the third argument only selects this constructor, the upcoming list's
    public NotificationMenuListener(EventListAdapter adapter, int position, int ignored) {
        this(2, adapter, position);
    }

    private NotificationMenuListener(int mode, EventListAdapter adapter, int position) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = (Event) adapter.items.get(position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any other menu item does nothing here.
        if (menuItem.getItemId() == R.id.Popup_Item_Delete) {
            new AlertDialog.Builder(adapter.context).setMessage("Delete \"" + item.title + "\"?")
                    .setPositiveButton("Delete", new ConfirmListener(mode, this)).setNegativeButton("Cancel", null).show();
        }
        // Returns true for every item, so any click counts as handled, whether it was Delete or
        // not.
        return true;
    }
}
