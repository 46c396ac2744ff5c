/*
 * A single click listener whose meaning depends on action. owner and extra are cast to the types
 * that action expects: a MainActivity with the long-press sheet, a ClassListAdapter, an
 * InfoListAdapter or an EventListAdapter. The position is the one captured when the row was bound.
 */
package app.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import app.adapter.ClassListAdapter;
import app.adapter.InfoListAdapter;
import app.calendar.ui.EventListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.android.scanner.ClassActivity;
import com.android.scanner.MainActivity;

/**
 * Row actions, chosen by `action`: 0 deletes a class from the home screen's long-press sheet, 1
 * opens a class, 2 and 4 open an event's options menu, 3 removes a reminder from the editor's list.
 **/
public final class ItemActionListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object extra;
    public final int action;

    public ItemActionListener(Object owner, int position, Object extra, int action) {
        this.owner = owner;
        this.position = position;
        this.extra = extra;
        this.action = action;
    }

    /**
     * The event lists pass the holder before the position.
     */
    public ItemActionListener(Object owner, Object holder, int position, int action) {
        // Swaps the last two arguments into the main constructor, so the holder is kept as extra.
        this(owner, position, holder, action);
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                // The class is found by position in the activity's list and deleted by its name;
                // the sheet is dismissed before refreshContent redraws the home screen.
                ClassItem item = (ClassItem) activity.classes.get(position);
                activity.classDatabase.deleteByName(item.name);
                ((BottomSheetDialog) extra).dismiss();
                activity.refreshContent();
                break;
            }
            case 1: {
                ClassListAdapter adapter = (ClassListAdapter) owner;
                ClassItem item = (ClassItem) adapter.items.get(position);
                // The class screen receives the name under "title" and the colour under "color".
                adapter.context.startActivity(new Intent(adapter.context, ClassActivity.class)
                        .putExtra("title", item.name)
                        .putExtra("color", item.color));
                break;
            }
            case 3: {
                // Positions were captured at bind time, so every row is rebound after a removal.
                InfoListAdapter adapter = (InfoListAdapter) owner;
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            // Actions 2 and 4, and any other unlisted value, open the event menu anchored on the
            // tapped view, which must be an ImageButton.
            default:
                ((EventListAdapter) owner).showPopupMenu((ImageButton) v, position);
        }
    }
}
