/*
 * Fades the row in, where AndroidX crossfades the old and new views.
 */
package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's DefaultItemAnimator: a changed row fades in.
 **/
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public void animateChange(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(250);
    }
}
