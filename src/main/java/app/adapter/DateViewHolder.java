/*
 * Holds the four text views of a date row: day number, month, weekday and a today marker. They are
 * found by id once, so MixedListAdapter can fill them on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.tower.attendance.free.R;

public final class DateViewHolder extends RecyclerView.ViewHolder{

    public final TextView dateText;
    public final TextView monthText;
    public final TextView dayText;
    /**
     * MixedListAdapter switches this between VISIBLE and INVISIBLE, so the row keeps its space
     * whether or not the marker shows.
     */
    public final TextView todayText;

    public DateViewHolder(View v){

        super(v);
        MaterialCardView rootCard = (MaterialCardView) v.findViewById(R.id.date_list_root);
        dateText = (TextView) v.findViewById(R.id.date_list_tv);
        monthText = (TextView) v.findViewById(R.id.date_list_month);
        dayText = (TextView) v.findViewById(R.id.date_list_day);
        todayText = (TextView) v.findViewById(R.id.date_list_today);

    }
}
