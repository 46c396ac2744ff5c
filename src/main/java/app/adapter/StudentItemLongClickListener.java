/*
 * Handles a long press on a student row. It toggles that row's selection and always puts both the
 * adapter and its ClassActivity, reached through longClickHost, into selection mode, showing the
 * close icon, the mark-as and delete buttons and the selected count. Later taps are then handled
 * by StudentItemClickListener in selection mode.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.attendance.ActivityBinding;
import app.attendance.AvatarDrawable;

import com.android.scanner.ClassActivity;
import com.tower.attendance.free.R;

import java.text.MessageFormat;

public final class StudentItemLongClickListener implements View.OnLongClickListener{
    public final StudentListAdapter adapter;
    public final StudentViewHolder holder;
    public final Drawable checkDrawable;
    public final int position;
    public final AvatarDrawable defaultDrawable;

    public StudentItemLongClickListener(StudentListAdapter adapter, StudentViewHolder holder, Drawable checkDrawable, int position, AvatarDrawable defaultDrawable) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkDrawable = checkDrawable;
        this.position = position;
        this.defaultDrawable = defaultDrawable;
    }

    @Override
    public boolean onLongClick(View v) {

        // A long press on a row already showing the check drawable deselects it, yet selection
        // mode is still switched on below, even if the count drops to 0.
        if (!holder.imageView.getDrawable().equals(checkDrawable)) {
            holder.imageView.setImageDrawable(checkDrawable);
            holder.rootLayout.setBackgroundColor(adapter.context.getResources().getColor(android.R.color.holo_blue_light));
            String name = adapter.items.get(position).name;
            String rollNo = adapter.items.get(position).rollNo;
            adapter.items.get(position).selected = true;
        } else {
            holder.rootLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
            holder.imageView.setImageDrawable(defaultDrawable);
            adapter.items.get(position).selected = false;
        }
        ActivityBinding host = adapter.longClickHost;
        ClassActivity activity = host.activity;
        activity.backButton.setImageResource(R.drawable.ic_close);
        activity.selectionMode = true;
        activity.markAsButton.show(null, true);
        activity.deleteButton.setVisibility(View.VISIBLE);
        activity.titleText.setText(MessageFormat.format("{0}", host.adapter.getSelectedItems().size()));
        adapter.selectionMode = true;
        // Returning true consumes the long press, so no click is delivered for the same gesture.
        return true;
    }
}
