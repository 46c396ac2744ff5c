package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX CardView: a frame with a rounded, raised card background (white unless
 * the layout gives a background or setCardBackgroundColor another colour).
 **/
public class CardView extends FrameLayout {
    /**
     * Ignores the layout's card attributes such as cardCornerRadius and cardElevation, which
     * AndroidX CardView reads.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setCardBackgroundColor(Color.WHITE);
        }
        if (getElevation() == 0) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
    }

    /** Fills the card with the colour, keeping the rounded corners. */
    public void setCardBackgroundColor(int color) {
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        card.setColor(color);
        setBackground(card);
    }
}
