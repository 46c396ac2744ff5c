/*
 * Keeps the title, subtitle, avatar image and root layout of a class row, found by id once when
 * the holder is created. ClassListAdapter fills them and hangs its tap and long-press listeners on
 * the root layout.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class ClassViewHolder extends RecyclerView.ViewHolder{


    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;

    public ClassViewHolder(View v) {

        super(v);

        imageView = (ImageView) v.findViewById(R.id.class_list_image);
        titleText = (TextView) v.findViewById(R.id.class_list_title);
        subtitleText = (TextView) v.findViewById(R.id.class_list_subtitle);
        rootLayout = v.findViewById(R.id.list_root);
    }
}
