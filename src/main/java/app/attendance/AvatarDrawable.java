/*
 * Draws a rounded rectangle filling the drawable's bounds and, when text is non-empty, the text
 * centred on it. Radius and text size come from the bounds at draw time, so the same drawable
 * scales to whatever bounds it is given. Alpha and colour filters always apply to both paints
 * together.
 */
package app.attendance;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A letter avatar: `text` centred in white on a `color` rounded rectangle. A corner radius of half
 * the side or more draws a circle. The intrinsic size is the builder's width and height.
 **/
public final class AvatarDrawable extends Drawable {
    /**
     * -1: the letter is sized to half of the shorter side.
     */
    public static int textSize = -1;

    public final int color;
    public final int cornerRadius;
    public final String text;
    public final int width;
    public final int height;
    /**
     * Each drawable has its own paints, configured once in the constructor; only the text size
     * changes per draw.
     */
    public final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(AvatarBuilder builder, int color, int cornerRadius, String text) {
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        shapePaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * The builder's values are copied into the drawable by the constructor, so changing the
     * builder later does not affect drawables already built.
     */
    public static AvatarBuilder builder() {
        return new AvatarBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is capped at half the shorter side: with bounds of 130 by 130 and
        // cornerRadius 100, the radius becomes 65, which gives a circle.
        float radius = Math.min(cornerRadius, Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, shapePaint);
        if (text == null || text.isEmpty()) {
            return;
        }
        // A non-negative static textSize overrides every avatar; at -1 with bounds of 130 by 130,
        // the text is 65 pixels.
        textPaint.setTextSize(textSize < 0 ? Math.min(bounds.width(), bounds.height()) / 2f : textSize);
        // The baseline sits below the centre by half the glyphs' ascent plus descent.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the rounded shape stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
