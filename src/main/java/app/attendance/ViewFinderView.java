/*
 * Setters only store values and paint settings and never redraw. refresh() recomputes framingRect
 * and invalidates, while a size change recomputes it without invalidating. Each onDraw paints the
 * mask and the corner path, and while laserEnabled is set it also paints one laser frame that
 * schedules the next.
 */
package app.attendance;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

/**
 * The overlay over the camera preview: a dimmed mask around the scan area, corner borders on it
 * and a pulsing laser line across its middle. The scan area is centred, square when asked, and
 * exists only once the view has a size.
 **/
public final class ViewFinderView extends View implements ViewFinder {
    /**
     * Eight frames rising from transparent to opaque and back; at 80 ms each, one full pulse takes
     * 640 ms.
     */
    public static final int[] LASER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    public static final long LASER_FRAME_DELAY = 80L;

    public Rect framingRect;
    public int laserAlphaIndex;
    public int borderLineLength;
    public int borderCornerRadius;
    public int viewFinderOffset;
    public boolean laserEnabled;
    public boolean squareViewFinder;
    public boolean borderCornerRounded;
    public final Paint laserPaint = new Paint();
    public final Paint maskPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewFinderView(Context context) {
        super(context);
        laserPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setSquareViewFinder(boolean enable) {
        squareViewFinder = enable;
    }

    @Override
    public void setLaserEnabled(boolean enable) {
        laserEnabled = enable;
    }

    @Override
    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
    }

    @Override
    public void setBorderStrokeWidth(int borderStrokeWidth) {
        borderPaint.setStrokeWidth(borderStrokeWidth);
    }

    @Override
    public void setLaserColor(int laserColor) {
        laserPaint.setColor(laserColor);
    }

    @Override
    public void setMaskColor(int maskColor) {
        maskPaint.setColor(maskColor);
    }

    @Override
    public void setBorderCornerRounded(boolean isBorderCornerRounded) {
        borderCornerRounded = isBorderCornerRounded;
        borderPaint.setStrokeJoin(isBorderCornerRounded ? Paint.Join.ROUND : Paint.Join.BEVEL);
        // The effect uses the radius known now, and setBorderCornerRadius replaces it only while
        // rounding is on, so either call order ends with the same radius.
        borderPaint.setPathEffect(isBorderCornerRounded ? new CornerPathEffect(borderCornerRadius) : null);
    }

    @Override
    public void setBorderAlpha(float borderAlpha) {
        // borderAlpha is a fraction truncated into 0 to 255, so 0.5 gives 127. A later
        // setBorderColor replaces this alpha, since Paint.setColor sets alpha too.
        borderPaint.setAlpha((int) (255 * borderAlpha));
    }

    @Override
    public void setBorderCornerRadius(int borderCornerRadius) {
        this.borderCornerRadius = borderCornerRadius;
        if (borderCornerRounded) {
            borderPaint.setPathEffect(new CornerPathEffect(borderCornerRadius));
        }
    }

    @Override
    public void setBorderLineLength(int borderLineLength) {
        this.borderLineLength = borderLineLength;
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    public void setViewFinderOffset(int offset) {
        viewFinderOffset = offset;
    }

    /**
     * Recomputes the scan area from the current settings and redraws.
     */
    public void refresh() {
        updateFramingRect();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateFramingRect();
    }

    /**
     * Square: 5/8 of the shorter side. Otherwise 3/4 of the width in portrait, 5/8 of the height
     * in landscape, in a 4:3 frame. The offset shrinks it on every side.
     */
    public void updateFramingRect() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout the size is zero; returning here leaves framingRect as it was, which is
        // null on the first call.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int width;
        int height;
        if (squareViewFinder) {
            width = height = Math.min(viewWidth, viewHeight) * 5 / 8;
        } else if (viewWidth < viewHeight) {
            width = viewWidth * 3 / 4;
            // Portrait example, a 1080 by 1920 view: width 810, height 810 * 3 / 4 = 607 after
            // integer division.
            height = width * 3 / 4;
        } else {
            height = viewHeight * 5 / 8;
            width = height * 4 / 3;
        }
        // With an offset of 20, the 810 by 607 frame becomes 770 by 567; Math.max keeps a side at
        // zero when the offset exceeds half of it.
        width = Math.max(0, Math.min(width, viewWidth) - 2 * viewFinderOffset);
        height = Math.max(0, Math.min(height, viewHeight) - 2 * viewFinderOffset);
        // Integer division floors, so an odd margin puts the extra pixel below or to the right:
        // 1920 - 567 = 1353 gives top 676 and leaves 677 pixels below.
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The top and bottom bands span the full width and the side bands only the frame's height,
        // so no area is drawn twice and the scan area stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        Path path = new Path();
        // Each corner is its own sub-path: moveTo starts borderLineLength along one edge, then
        // lines run to the corner and along the other edge.
        path.moveTo(frame.left, frame.top + borderLineLength);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + borderLineLength, frame.top);
        path.moveTo(frame.right, frame.top + borderLineLength);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right - borderLineLength, frame.top);
        path.moveTo(frame.right, frame.bottom - borderLineLength);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - borderLineLength, frame.bottom);
        path.moveTo(frame.left, frame.bottom - borderLineLength);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left + borderLineLength, frame.bottom);
        canvas.drawPath(path, borderPaint);

        if (laserEnabled) {
            // Setting alpha after the color means the alpha given through setLaserColor is
            // replaced on every frame.
            laserPaint.setAlpha(LASER_ALPHA[laserAlphaIndex]);
            laserAlphaIndex = (laserAlphaIndex + 1) % LASER_ALPHA.length;
            // Example: a frame with top 656 and height 607 puts the middle at 959, giving a bar
            // three pixels tall.
            int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, laserPaint);
            // Only the scan area plus a 10 pixel margin is redrawn; the loop stops once a draw
            // finds laserEnabled false.
            postInvalidateDelayed(LASER_FRAME_DELAY, frame.left - 10, frame.top - 10, frame.right + 10, frame.bottom + 10);
        }
    }
}
