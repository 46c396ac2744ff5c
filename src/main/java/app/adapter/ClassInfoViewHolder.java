/*
 * Caches the name, roll and in/out time text views and the image view of a class-info row. They
 * are found by id once when the holder is built, so each bind only sets their content.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class ClassInfoViewHolder extends RecyclerView.ViewHolder{


    /**
     * All fields are final and assigned only in the constructor; an id missing from the inflated
     * layout leaves its field null.
     */
    public final TextView nameText, rollText, inOutTimeText;
    public final ImageView imageView;

    public ClassInfoViewHolder(View v) {

        super(v);

        nameText = (TextView) v.findViewById(R.id.class_info_list_name);
        imageView = (ImageView) v.findViewById(R.id.class_info_list_image);
        rollText = (TextView) v.findViewById(R.id.class_info_list_roll);
        RelativeLayout rootLayout = v.findViewById(R.id.class_info_list_root);
        inOutTimeText = v.findViewById(R.id.class_info_in_out_time);
    }
}
