/*
 * Caches the views of one upcoming event row, found by id once when the holder is built, so that
 * EventListAdapter can fill them on each bind in its mode 1.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class UpcomingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Its background colour is set to the event's colour; it shows no image.
     */
    public final ImageView colorImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView noteText;
    public final ImageButton optionsButton;
    /**
     * Visible only while the bound event is notifiable.
     */
    public final ImageButton notificationButton;
    /**
     * Hidden on bind for all-day events.
     */
    public final LinearLayout timeLayout;
    /**
     * Shown on bind only for recurring events.
     */
    public final LinearLayout loopLayout;
    /**
     * Found by an id from the fragment's layout naming, this is the view to which EventListAdapter
     * attaches the row's ClickHandler.
     */
    public final LinearLayout rootLayout;

    public UpcomingViewHolder(View itemView) {
        super(itemView);

        this.colorImage = itemView.findViewById(R.id.UpcomingLayoutCell_ImageView_EventColor);
        this.titleText = itemView.findViewById(R.id.UpcomingLayoutCell_TextView_EventTitle);
        this.dateText = itemView.findViewById(R.id.UpcomingLayoutCell_TextView_EventDate);
        this.timeText = itemView.findViewById(R.id.UpcomingLayoutCell_TextView_EventTime);
        this.noteText = itemView.findViewById(R.id.UpcomingLayoutCell_TextView_EventNote);
        this.optionsButton = itemView.findViewById(R.id.UpcomingLayoutCell_ImageButton_Options);
        this.notificationButton = itemView.findViewById(R.id.UpcomingLayoutCell_ImageButton_Notification);
        this.timeLayout = itemView.findViewById(R.id.UpcomingLayoutCell_LinearLayout_Time);
        this.loopLayout = itemView.findViewById(R.id.UpcomingLayoutCell_LinearLayout_Loop);
        this.rootLayout = itemView.findViewById(R.id.UpcomingEventsFragment_LinearLayout);
    }
}
