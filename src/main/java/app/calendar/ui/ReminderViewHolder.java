/*
 * Holds the views of one reminder row: the notification text, its cancel button and the enclosing
 * card, each looked up once by id when the holder is created so that binding can reuse them.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final TextView notificationText;
    public final ImageButton cancelButton;
    public final CardView card;

    public ReminderViewHolder(View itemView) {
        super(itemView);
        this.notificationText = itemView.findViewById(R.id.ReminderListLayout_TextView_Notification);
        this.cancelButton = itemView.findViewById(R.id.ReminderListLayout_ImageButton_Cancel);
        this.card = itemView.findViewById(R.id.ReminderListLayout_CardView);
    }
}
