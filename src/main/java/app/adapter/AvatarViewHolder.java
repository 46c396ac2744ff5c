/*
 * Holds the one image button of an avatar list row. It is looked up by id once when the holder is
 * built, so each later bind can reuse it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tower.attendance.free.R;

public final class AvatarViewHolder extends RecyclerView.ViewHolder{

    public final ImageButton avatarButton;

    public AvatarViewHolder(View itemView) {
        super(itemView);

        //profile picture
        avatarButton = (ImageButton) itemView.findViewById(R.id.avatar_list_image);
    }

}
