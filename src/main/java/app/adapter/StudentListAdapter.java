/*
 * Binds a class's student list to RecyclerView rows, each showing name, roll number, a letter
 * avatar and today's attendance from DatabaseHelper. Selection lives in each Student's selected
 * flag plus this adapter's selectionMode flag. The click and long-click listeners created on every
 * bind change both flags and update the ClassActivity held in clickHost and longClickHost.
 * getSelectedItems derives the current selection from the flags on demand.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import app.attendance.ActivityBinding;
import app.attendance.AttendanceEntry;
import app.attendance.AvatarBuilder;
import app.attendance.AvatarDrawable;
import app.attendance.DatabaseHelper;
import app.attendance.Student;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class StudentListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final java.util.ArrayList<Student> items;

    /**
     * Both hosts must be assigned before any row is tapped, because the listeners dereference them
     * without a null check.
     */
    public ActivityBinding longClickHost;
    public ActivityBinding clickHost;
    public boolean selectionMode = false;
    public final String className;
    /**
     * Reused buffer that getSelectedItems refills on each call.
     */
    public final ArrayList<Student> selectedItems = new ArrayList<>();
    /**
     * Highest position that has played the slide-in animation. It starts at -1 so that position 0
     * animates on its first bind.
     */
    public int lastAnimatedPosition = -1;


    public StudentListAdapter(Context context, String className, java.util.ArrayList<Student> items) {
        this.context = context;
        this.items = items;
        this.className = className;
    }

    /**
     * Rebuilds the shared list from each item's selected flag, keeping list order. Every call
     * returns the same list object, so an earlier result changes on the next call.
     */
    public final ArrayList<Student> getSelectedItems() {
        selectedItems.clear();
        for (Student item : items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Attendance is looked up for the current day, formatted as day-month-year.
        final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        final DatabaseHelper helper = new DatabaseHelper(context, className, today, items.get(position).name);
        final ArrayList<AttendanceEntry> record = helper.getAttendance();
        StudentViewHolder newHolder = (StudentViewHolder) holder;
        newHolder.nameText.setText(items.get(position).name);
        newHolder.rollText.setText(items.get(position).rollNo);
        // The avatar letter is the first character of the upper-cased name, so the name must be
        // non-empty or charAt(0) throws.
        final String ch = String.valueOf(items.get(position).name.toUpperCase().charAt(0));
        int clr = items.get(position).color;
        AvatarBuilder builder = AvatarDrawable.builder();
        builder.bold = true;
        builder.width = 130;
        builder.height = 130;
        final AvatarDrawable drawable = builder.build(clr, 100, ch);
        newHolder.imageView.setImageDrawable(drawable);
        //Default check icon to illustrate selection/deselection
        final Drawable checkDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_round_check_white_24);
        // A recycled row shows its own student's selection, which the click handlers read from it.
        if (items.get(position).selected) newHolder.imageView.setImageDrawable(checkDrawable);
        newHolder.rootLayout.setBackgroundColor(context.getResources().getColor(
                items.get(position).selected ? android.R.color.holo_blue_light : R.color.white));
        final StudentViewHolder mHolder = newHolder;
        // New listeners on each bind capture this position and the drawables just built, replacing
        // those left from the row's previous student.
        newHolder.rootLayout.setOnClickListener(new StudentItemClickListener(this, mHolder, checkDrawable, position, drawable));
        newHolder.rootLayout.setOnLongClickListener(new StudentItemLongClickListener(this, mHolder, checkDrawable, position, drawable));
        try {
            // Uses the first entry of today's record. A null in-time shows a red "A"; any other
            // value shows a green "P". Only Resources.NotFoundException is caught here, and it is
            // only logged.
            newHolder.inOutTimeText.setText(MessageFormat.format("In Time: {0}, Out Time: {1}", record.get(0).inTime, record.get(0).outTime));
            String intime = record.get(0).inTime;
            if (intime == null) {
                newHolder.attendanceText.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
                intime = "A";
            } else {
                newHolder.attendanceText.setTextColor(context.getResources().getColor(android.R.color.holo_green_light));
                intime = "P";
            }
            newHolder.attendanceText.setText(intime);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Animates only positions beyond any already animated. For example, after binding rows 0
        // to 7, scrolling back to row 4 plays nothing, while row 8 slides in.
        if (position > lastAnimatedPosition) {
            final View itemView = newHolder.itemView;
            itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.student_list_item, parent, false);
        return new StudentViewHolder(itemView);
    }
}
