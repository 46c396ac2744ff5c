package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.attendance.ActivityBinding;
import app.attendance.AvatarDrawable;
import app.attendance.Student;

import com.android.scanner.ClassActivity;
import com.android.scanner.StudentActivity;
import com.tower.attendance.free.R;

import java.text.MessageFormat;

/**
 * Click handler for one student row. In selection mode it toggles that row's selection and
 * refreshes the toolbar; otherwise it opens the student's detail screen.
 */
public final class StudentItemClickListener implements View.OnClickListener {
    public final StudentListAdapter adapter;
    public final StudentViewHolder holder;
    public final Drawable checkDrawable;
    public final int position;
    public final AvatarDrawable defaultDrawable;

    public StudentItemClickListener(StudentListAdapter adapter, StudentViewHolder holder, Drawable checkDrawable, int position, AvatarDrawable defaultDrawable) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkDrawable = checkDrawable;
        this.position = position;
        this.defaultDrawable = defaultDrawable;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode) {
            // Whether the row counts as selected is read from the drawable it shows, so the icon,
            // the background and the item's selected flag must always change together.
            if (!holder.imageView.getDrawable().equals(checkDrawable)) {
                holder.rootLayout.setBackgroundColor(adapter.context.getResources().getColor(android.R.color.holo_blue_light));
                holder.imageView.setImageDrawable(checkDrawable);

                String name = adapter.items.get(position).name;
                String rollNo = adapter.items.get(position).rollNo;
                adapter.items.get(position).selected = true;
            } else {
                holder.rootLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
                holder.imageView.setImageDrawable(defaultDrawable);
                adapter.items.get(position).selected = false;

            }
        }
        // The toolbar below reads selectionMode after the toggle, so the count already includes
        // the row just clicked.
        ActivityBinding host = adapter.clickHost;
        ImageView imageView = holder.imageView;
        boolean selectionMode = adapter.selectionMode;
        ClassActivity activity = host.activity;
        activity.selectionMode = selectionMode;
        if (selectionMode) {
            activity.backButton.setImageResource(R.drawable.ic_close);
            StudentListAdapter hostAdapter = host.adapter;
            // The title shows how many rows are selected, e.g. "3".
            activity.titleText.setText(MessageFormat.format("{0}", hostAdapter.getSelectedItems().size()));
            if (hostAdapter.getSelectedItems().size() == 0) {
                // Nothing is selected any more: leave selection mode
                activity.selectionMode = false;
                // Both flags are cleared, so the next click on a row opens the detail screen
                // instead of toggling it.
                hostAdapter.selectionMode = false;
                activity.backButton.setImageResource(R.drawable.ic_round_arrow_back_ios_new_24);
                activity.markAsButton.hide();
                activity.deleteButton.setVisibility(View.GONE);
                activity.titleText.setText(activity.className);
            }
        } else {
            // Here the student is read from activity.students at the position captured at bind
            // time, while the toggle above reads adapter.items.
            activity.startActivity(new Intent(activity, StudentActivity.class)
                            .putExtra("studentName", ((Student) activity.students.get(position)).name)
                            .putExtra("color", ((Student) activity.students.get(position)).color)
                            .putExtra("className", activity.className)
                            .putExtra("rollNo", ((Student) activity.students.get(position)).rollNo),
                    h5.e_2.u(activity, new i0.c_2(imageView, "student_icon"), new i0.c_2(holder.rollText, "student_roll"),
                            new i0.c_2(holder.nameText, "student_name")).E());
        }
    }


}
