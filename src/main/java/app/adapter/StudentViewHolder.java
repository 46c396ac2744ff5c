/*
 * Holds one student row's child views, looked up once when the row layout is inflated so that each
 * later bind can set them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class StudentViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView rollText;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final TextView attendanceText;
    public final TextView inOutTimeText;

    /**
     * Each id must exist in student_list_item; otherwise findViewById returns null and the first
     * bind that uses that field throws.
     */
    public StudentViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.student_list_name);
        rollText = itemView.findViewById(R.id.student_list_roll);
        imageView = itemView.findViewById(R.id.student_list_image);
        rootLayout = itemView.findViewById(R.id.student_list_root);
        attendanceText = itemView.findViewById(R.id.student_list_attendance_tv);
        inOutTimeText = itemView.findViewById(R.id.student_in_out_time);
    }
}
