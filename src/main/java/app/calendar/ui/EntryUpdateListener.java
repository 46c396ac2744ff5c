/*
 * Reacts to a choice in a notification option radio group. It replaces the adapter's entry at a
 * fixed position with a new entry that carries the checked button's text as its time, then
 * refreshes the list and closes the dialog.
 */
package app.calendar.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.InfoListAdapter;

/**
 *  Event Listener for Update Notification Option RadioGroup
 */
public final class EntryUpdateListener implements RadioGroup.OnCheckedChangeListener {
    public final View anchor;
    public final int position;
    public final AlertDialog dialog;
    public final NotificationEntry entry;
    public final InfoListAdapter adapter;

    public EntryUpdateListener(InfoListAdapter adapter, View anchor, int position, NotificationEntry entry, AlertDialog dialog) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.position = position;
        this.entry = entry;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        InfoListAdapter adapter = this.adapter;

        // The checked button is looked up under anchor, not group, so anchor must contain it, and
        // the cast needs the checked view to be a RadioButton.
        TextView textItem = (RadioButton) anchor.findViewById(checkedId);
        NotificationEntry newEntry = new NotificationEntry(entry.notificationId, entry.channelId, textItem.getText().toString());

        // update ArrayList at the index
        adapter.items.set(position, newEntry);
        adapter.notifyDataSetChanged();
        // dismiss edit view
        dialog.dismiss();
    }
}
