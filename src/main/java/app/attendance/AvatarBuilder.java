/*
 * Fields default to 0 and false, so an unset size gives a drawable whose intrinsic size is 0 by 0.
 */
package app.attendance;

/**
 * Collects the size and text style of a letter avatar; build() then gives its colour, corner
 * radius and letter.
 **/
public final class AvatarBuilder {
    public int width;
    public int height;
    public boolean bold;

    public AvatarDrawable build(int color, int cornerRadius, String text) {
        return new AvatarDrawable(this, color, cornerRadius, text);
    }
}
