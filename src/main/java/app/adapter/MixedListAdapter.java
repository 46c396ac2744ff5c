/*
 * Shows either student avatars or a strip of dates, depending on the position value fixed in the
 * constructor: 0 gives avatar rows, any other value date rows. Avatar rows load an image for the
 * item's id through Glide, cropped to a circle, and report taps through callback. Date rows mark
 * the entry for today and, when tapped, load that date in the activity reached through callback.
 * callback therefore has to be set to the matching kind of object before any row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tower.attendance.free.R;

import app.attendance.AttendanceItem;
import app.attendance.IdHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class MixedListAdapter extends RecyclerView.Adapter{


    public final ArrayList items;
    public final Context context;
    public final int position;
    /**
     * Assigned after construction; ItemClickListener casts it to OnAvatarSelectedListener in
     * avatar mode and to ActivityHolder in date mode.
     */
    public Object callback;

    public MixedListAdapter(Context context, ArrayList items, final int pos){
        this.position = pos;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        switch(position){
            case 0: return items.size();
            default: return items.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch(position) {
            case 0:
                AvatarViewHolder oldHolder = (AvatarViewHolder) holder;
                int studentid = ((IdHolder) items.get(pos)).id;
                // The int id goes straight to Glide's load, which treats an int as a resource id;
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                Glide.with(context)
                        .load(studentid).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop())
                        .into(oldHolder.avatarButton);
                // Mode 0 makes the click listener pass this row's id to callback.
                oldHolder.avatarButton.setOnClickListener(new ItemClickListener(this, pos, 0));
                break;
            default :
                DateViewHolder mViewHolder1 = (DateViewHolder) holder;
                // Only a dateList in the same dd-MM-yyyy pattern can match today.
                String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                // This is exact string equality, and today's text is formatted with the default
                // locale.
                if(((AttendanceItem)items.get(pos)).dateList.equals(today)){
                    mViewHolder1.todayText.setVisibility(View.VISIBLE);
                } else mViewHolder1.todayText.setVisibility(View.INVISIBLE);
                mViewHolder1.dateText.setText(((AttendanceItem)items.get(pos)).numericDay);
                String month = ((AttendanceItem)items.get(pos)).monthList;
                mViewHolder1.monthText.setText(month);
                String day = ((AttendanceItem)items.get(pos)).dayList;
                mViewHolder1.dayText.setText(day);
                // Mode 1 makes the listener read the date at this position from the activity's own
                // dates list, not from items.
                mViewHolder1.itemView.setOnClickListener(new ItemClickListener(this, pos, 1));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Only position 0 returns here; every other value falls through to the date layout below.
        switch(position) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.avatar_list_item, parent, false);
                AvatarViewHolder oldHolder = new AvatarViewHolder(v);
                return oldHolder;
        }

        v = LayoutInflater.from(context).inflate(R.layout.date_list_item, parent, false);
        DateViewHolder mViewHolder = new DateViewHolder(v);
        return mViewHolder;
    }
}
