/*
 * Binds a list of class entries to RecyclerView rows. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder fills the title, subtitle, a one-letter avatar and the row
 * colour, then attaches tap and long-press listeners that carry the row position. When an entry
 * has no subtitle, a student count read from a per-class database is shown instead.
 * lastAnimatedPosition is shared across binds, so the slide-in animation plays only when a row
 * further down is reached for the first time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

import app.attendance.AvatarBuilder;
import app.attendance.AvatarDrawable;
import app.attendance.ClassItem;
import app.attendance.DatabaseHelper;
import app.attendance.IntroTourListener;
import app.attendance.ItemActionListener;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class ClassListAdapter extends RecyclerView.Adapter{

    public final ArrayList items;
    public final Context context;
    /**
     * Highest position that has played the slide-in; -1 means none yet, so position 0 animates on
     * its first bind.
     */
    public int lastAnimatedPosition = -1;
    public IntroTourListener primaryDetail;
    /**
     * Must be set before any row is long-pressed, because ItemLongClickListener takes its activity
     * from this listener.
     */
    public IntroTourListener secondaryDetail;
    public ClassListAdapter(Context context, ArrayList items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        // Every holder comes from onCreateViewHolder below, so this cast always matches.
        ClassViewHolder mViewHolder = (ClassViewHolder) holder;
        mViewHolder.titleText.setText((((ClassItem)items.get(pos)).name));

        // With an empty subtitle, the student count is read from the database named after the
        // class on every bind. Any exception is printed and the subtitle is left empty.
        if(((ClassItem)items.get(pos)).subtitle.isEmpty()){
            try {
                DatabaseHelper db = new DatabaseHelper(1, context, (((ClassItem)items.get(pos)).name));
                int totalStudents = db.getStudents().size();
                mViewHolder.subtitleText.setText(MessageFormat.format("Total Students: {0}", totalStudents));
            } catch (Exception e){
                e.printStackTrace();
                mViewHolder.subtitleText.setText("");
            }
        }else  mViewHolder.subtitleText.setText((((ClassItem)items.get(pos)).subtitle));

        // The position is captured when the row is bound, so the listener acts on the index the
        // row had at that bind.
        mViewHolder.rootLayout.setOnClickListener(new ItemActionListener(this, pos, mViewHolder, 1));
        //profile picture
        String text = String.valueOf(((ClassItem)items.get(pos)).name.toUpperCase().charAt(0));
        int color = ((ClassItem)items.get(pos)).color;
        AvatarBuilder avatarBuilder = AvatarDrawable.builder();
        avatarBuilder.bold = true;
        avatarBuilder.width = 130;
        avatarBuilder.height = 130;
        // The same class colour fills the 130 by 130 avatar here and the row background below.
        AvatarDrawable builder = avatarBuilder.build(color, 100, text);
        mViewHolder.imageView.setImageDrawable(builder);
        mViewHolder.rootLayout.setBackgroundColor(color);
        mViewHolder.rootLayout.setOnLongClickListener(new ItemLongClickListener(this, pos));
        View view = mViewHolder.itemView;
        // Example: binding positions 0, 1 and 2 animates each; scrolling back to 1 does not
        // animate it, since 1 is not above lastAnimatedPosition 2.
        if (pos > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils
                    .loadAnimation(context,
                            android.R.anim.slide_in_left));
            lastAnimatedPosition = pos;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type argument is ignored, so every row uses the same layout.
        View v = LayoutInflater.from(context).inflate(R.layout.class_list_item, parent, false);
        return new ClassViewHolder(v);
    }
}
