/*
 * Contract for a scanner viewfinder overlay: setters configure its shape, border, corner rounding,
 * laser line and surrounding mask colour, and getFramingRect reports the frame's rectangle.
 */
package app.attendance;

import android.graphics.Rect;

public interface ViewFinder {

    void setSquareViewFinder(boolean enable);
    void setLaserEnabled(boolean enable);
    void setBorderColor(int borderColor);
    void setBorderStrokeWidth(int borderStrokeWidth);
    void setLaserColor(int laserColor);
    void setMaskColor(int maskColor);
    void setBorderCornerRounded(boolean isBorderCornerRounded);
    void setBorderAlpha(float borderAlpha);
    void setBorderCornerRadius(int borderCornerRadius);
    void setBorderLineLength(int borderLineLength);
    Rect getFramingRect();

}
