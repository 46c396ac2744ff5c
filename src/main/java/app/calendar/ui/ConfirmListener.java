/*
 * Handles the positive button of confirmation dialogs, with mode choosing both the action and the
 * type instance must have. Mode 0 takes an EditEventActivity and saves the edited event; mode 1
 * and any other mode take a NotificationMenuListener, start an EventSaveTask with its item id and
 * drop the item from the adapter. The two removal paths differ in what they refresh: mode 1
 * rebuilds the calendar grid and closes the dialog once its list is empty, while the default path
 * reloads an UpcomingEventsFragment. A wrong instance type fails with ClassCastException.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.scanner.reminder.EditEventActivity;

public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object instance;
    public ConfirmListener(int mode, Object instance){
        this.mode=mode;
        this.instance=instance;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:{
                EditEventActivity editEventActivity=(EditEventActivity) instance;
                // prepareSave runs on the UI thread first; the task then starts with no arguments.
                editEventActivity.prepareSave();
                EventSaveTask task = new EventSaveTask(editEventActivity);
                task.execute(new Void[0]);
                return;
            }
            case 1: {
                NotificationMenuListener menuListener=(NotificationMenuListener) instance;
                EventSaveTask task = new EventSaveTask(menuListener.adapter);
                task.execute(new Integer[]{menuListener.item.id});
                // The item leaves the adapter's list right after the task starts, and the range
                // notify uses the shortened size so later positions shift down.
                menuListener.adapter.items.remove(menuListener.position);
                menuListener.adapter.notifyItemRemoved(menuListener.position);
                menuListener.adapter.notifyItemRangeChanged(menuListener.position, menuListener.adapter.items.size());
                menuListener.adapter.notifyDataSetChanged();
                // In this mode the casts expect the adapter's logTag field to hold a
                // CalendarFragment and its menuListener field an AlertDialog.
                CalendarFragment fragment=(CalendarFragment)menuListener.adapter.logTag;
                fragment.refreshDates();
                Toast.makeText(menuListener.adapter.context, "Event removed!", Toast.LENGTH_SHORT).show();
                // Closing the dialog when the last event is removed keeps an empty list from
                // staying on screen.
                if (menuListener.adapter.items.isEmpty()) {
                    ((AlertDialog)menuListener.adapter.menuListener).dismiss();
                }
                return;
            }
            default:{
                NotificationMenuListener menuListener=(NotificationMenuListener) instance;
                // The extra 0 argument selects a different EventSaveTask constructor from the one
                // mode 1 uses.
                EventSaveTask task2 = new EventSaveTask(menuListener.adapter, 0);
                task2.execute(new Integer[]{menuListener.item.id});
                menuListener.adapter.notifyDataSetChanged();
                menuListener.adapter.notifyItemRemoved(menuListener.position);
                menuListener.adapter.notifyItemRangeChanged(menuListener.position, menuListener.adapter.items.size());
                menuListener.adapter.items.remove(menuListener.position);
                // Here menuListener must hold the UpcomingEventsFragment; after refreshList,
                // detaching and re-attaching it in two commits makes the fragment recreate its
                // view.
                UpcomingEventsFragment upcomingEventsFragment=(UpcomingEventsFragment)menuListener.adapter.menuListener;
                upcomingEventsFragment.refreshList();
                upcomingEventsFragment.requireFragmentManager().beginTransaction().detach(upcomingEventsFragment).commit();
                upcomingEventsFragment.requireFragmentManager().beginTransaction().attach(upcomingEventsFragment).commit();
                Toast.makeText(menuListener.adapter.context, "Event removed!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
