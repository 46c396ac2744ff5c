package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.scanner.ClassInfoActivity;

import app.attendance.AttendanceItem;
import app.attendance.IdHolder;

import host.ActivityHolder;

/**
 * mode selects the action. 0 passes the tapped avatar's id to the callback. Any other value loads a
 * date in ClassInfoActivity. In both cases the adapter must be a MixedListAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter holder;
    public final int position;
    public final int mode;
    public ItemClickListener(RecyclerView.Adapter holder, final int position, final int mode){

        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch(mode){
            case 0:
                MixedListAdapter holder = (MixedListAdapter) this.holder;
                ((OnAvatarSelectedListener)holder.callback).onAvatarSelected(((IdHolder)holder.items.get(position)).id);
                break;
            default:
                MixedListAdapter holder1 = (MixedListAdapter) this.holder;
                // The callback must be an ActivityHolder whose activity is a ClassInfoActivity.
                // position indexes activity.dates, not the adapter's items.
                ClassInfoActivity activity = (ClassInfoActivity)((ActivityHolder)holder1.callback).activity;
                activity.currentDate = ((AttendanceItem)activity.dates.get(position)).dateList;
                activity.loadAnalysis(activity.currentDate);
                break;
        }
    }
}
