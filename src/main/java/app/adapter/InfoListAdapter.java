/*
 * Serves two kinds of list from one adapter, chosen once by the position passed to the
 * constructor. 0 shows class-info rows built from ListItem values, with a letter avatar and in/out
 * times; any other value shows reminder rows built from NotificationEntry values.
 * onCreateViewHolder and onBindViewHolder switch on the same value, so the holder type always
 * follows it. For reminders, each bind builds an alert dialog holding a radio group; tapping the
 * reminder text goes to a click listener given that dialog, and a change of the checked option
 * goes to an update listener given the row's entry and position.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import app.attendance.AvatarBuilder;
import app.attendance.AvatarDrawable;
import app.attendance.DialogDismissListener;
import app.attendance.IntroAndReminderClickListener;
import app.attendance.ItemActionListener;
import app.attendance.ListItem;

import app.calendar.ui.EntryUpdateListener;
import app.calendar.ui.NotificationEntry;
import app.calendar.ui.ReminderViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class InfoListAdapter extends RecyclerView.Adapter{

    public final List items;
    public final Context context;
    /**
     * A mode fixed for the adapter's lifetime, not a row index.
     */
    public final int position;
    public InfoListAdapter(Context context, List items, final int pos){
        this.position = pos;
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size; in mode 0 the list must also be an ArrayList, or the
        // cast throws.
        switch(position){
            case 0: return ((ArrayList)items).size();
            default: return items.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch(position){

            case 0:
                ClassInfoViewHolder mViewHolder1 = (ClassInfoViewHolder) holder;
                mViewHolder1.nameText.setText(((ArrayList<ListItem>) items).get(pos).name);
                String description = ((ArrayList<ListItem>) items).get(pos).description;
                mViewHolder1.rollText.setText(description);
                String text = String.valueOf(((ArrayList<ListItem>) items).get(pos).name.toUpperCase().charAt(0));
                // The avatar colour is taken from the item's id field, and below, the in time
                // comes from its color field and the out time from its date field.
                int color = ((ArrayList<ListItem>) items).get(pos).id;
                AvatarBuilder avatarBuilder = new AvatarBuilder();
                avatarBuilder.bold = true;
                avatarBuilder.width = 130;
                avatarBuilder.height = 130;
                AvatarDrawable builder = avatarBuilder.build(color, 100, text);
                mViewHolder1.imageView.setImageDrawable(builder);
                // Only Resources.NotFoundException is caught; it is printed and the time text
                // keeps whatever it held before.
                try{

                    mViewHolder1.inOutTimeText.setText(MessageFormat.format("In Time: {0}, Out Time: {1}",
                            ((ArrayList<ListItem>) items).get(pos).color, ((ArrayList<ListItem>) items).get(pos).date));
                }catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
                break;
            default:
                ReminderViewHolder mViewHolder = (ReminderViewHolder) holder;
                NotificationEntry entry = (NotificationEntry) items.get(pos);
                // The card is set visible on every bind, so a recycled row shows its card whatever
                // state it had before.
                mViewHolder.card.setVisibility(View.VISIBLE);
                String time = entry.time;
                mViewHolder.notificationText.setText(time);
                mViewHolder.cancelButton.setOnClickListener(new ItemActionListener(this, pos, mViewHolder, 3));
                // A new dialog and layout are built on every bind of a reminder row; the dialog is
                // created here but not shown in this method.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setCancelable(true);
                View dialogBox =
                        LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog_notification, null, false);
                builder1.setView(dialogBox);
                AlertDialog alertDialog = builder1.create();
                RadioGroup group = dialogBox.findViewById(R.id.AlertDialogLayout_RadioGroup);
                Button back = dialogBox.findViewById(R.id.AlertDialogLayout_Button_Back);
                // The back button and the reminder text get listeners that hold the same dialog
                // instance built for this row.
                back.setOnClickListener(new DialogDismissListener(2, alertDialog));
                mViewHolder.notificationText.setOnClickListener(new IntroAndReminderClickListener(this, group, mViewHolder, alertDialog, 1));
                group =  dialogBox.findViewById(R.id.AlertDialogLayout_RadioGroup);
                // The update listener receives this row's position and entry, along with the
                // dialog and its layout.
                group.setOnCheckedChangeListener(new EntryUpdateListener(this, dialogBox, pos, entry, alertDialog));
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The view type argument is ignored; the layout depends only on the constructor's position
        // value.
        switch(position){
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.list_class_info_item, parent, false);
                ClassInfoViewHolder mViewHolder = new ClassInfoViewHolder(v);
                return mViewHolder;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.layout_remainder_list_row, parent, false);
                ReminderViewHolder mViewHolder1 = new ReminderViewHolder(v);
                return mViewHolder1;
        }


    }
}
