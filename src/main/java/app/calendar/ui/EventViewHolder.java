/*
 * Holds the views of one event cell in a RecyclerView list, looked up once by id when the holder
 * is created so binding code can set them directly.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView eventColorView;
    public final TextView titleView, timeView, noteView;
    public final ImageButton optionsButton, notificationButton;
    public final LinearLayout timeLayout;
    /**
     * findViewById returns null for an id missing from the inflated layout, so that field would
     * stay null and fail only when first used.
     */
    public EventViewHolder(@NonNull View view) {
        super(view);
        cardView = (CardView) view.findViewById(R.id.LayoutCell_CardView);
        eventColorView = (ImageView) view.findViewById(R.id.LayoutCell_ImageView_EventColor);
        titleView = (TextView) view.findViewById(R.id.LayoutCell_TextView_EventTitle);
        timeView = (TextView) view.findViewById(R.id.LayoutCell_TextView_EventTime);
        noteView = (TextView) view.findViewById(R.id.LayoutCell_TextView_EventNote);
        optionsButton = (ImageButton) view.findViewById(R.id.LayoutCell_ImageButton_Options);
        notificationButton = (ImageButton) view.findViewById(R.id.LayoutCell_ImageButton_Notification);
        timeLayout = (LinearLayout) view.findViewById(R.id.LayoutCell_LinearLayout_EventTime);
    }
}
