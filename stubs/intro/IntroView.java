package intro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shapes.ShapeType;

/**
 * Stand-in for the tutorial overlay library's view: a full-window overlay that dims the screen
 * except for a highlight around the target view and shows an info card beside it. A tap anywhere
 * removes it, performs the target's click when asked to, and tells the listener the usage id.
 **/
public final class IntroView extends FrameLayout implements View.OnClickListener {
    public View target;
    public String usageId;
    public ShapeType shape = ShapeType.CIRCLE;
    public boolean dotVisible;
    public boolean dotAnimated = true;
    public boolean centerFocus;
    public boolean minimalFocus;
    public float focusPadding;
    public boolean fadeAnimation;
    public boolean performClick;
    public IntroDismissListener listener;
    public final LinearLayout infoCard;
    public final ImageView infoIcon;
    public final TextView infoText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final RectF focus = new RectF();

    public IntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        setOnClickListener(this);
        focusPadding = dp(4);
        infoCard = new LinearLayout(context);
        infoCard.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) dp(12);
        infoCard.setPadding(pad, pad, pad, pad);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(8));
        infoCard.setBackground(card);
        infoIcon = new ImageView(context);
        infoIcon.setImageResource(android.R.drawable.ic_dialog_info);
        infoCard.addView(infoIcon, new LinearLayout.LayoutParams((int) dp(24), (int) dp(24)));
        infoText = new TextView(context);
        infoText.setTextColor(Color.BLACK);
        infoText.setPadding(pad, 0, 0, 0);
        infoCard.addView(infoText);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = pad;
        params.rightMargin = pad;
        addView(infoCard, params);
        infoCard.setVisibility(GONE);
    }

    /** Shows a dot on the target's centre. */
    public static void applyDotStyle(IntroView view) {
        view.dotVisible = true;
    }

    /** Widens the highlight around the target. */
    public static void applyFocusStyle(IntroView view) {
        view.focusPadding += view.dp(8);
    }

    public static void setListener(IntroView view, IntroDismissListener listener) {
        view.listener = listener;
    }

    /** Puts the overlay over the activity's window. */
    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (fadeAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(400);
        }
    }

    @Override
    public void onClick(View v) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (performClick && target != null) {
            target.performClick();
        }
        if (listener != null) {
            listener.onDismiss(usageId);
        }
    }

    /** Places the highlight on the target and the info card below it, or above it when low. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!findFocus(focus)) {
            return;
        }
        int height = infoCard.getMeasuredHeight();
        int margin = (int) dp(16);
        int cardTop = focus.centerY() < getHeight() / 2f
                ? (int) focus.bottom + margin : (int) focus.top - margin - height;
        infoCard.layout(infoCard.getLeft(), cardTop, infoCard.getRight(), cardTop + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mask.reset();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        boolean found = findFocus(focus);
        if (found) {
            if (shape == ShapeType.CIRCLE) {
                mask.addCircle(focus.centerX(), focus.centerY(), focus.width() / 2f, Path.Direction.CW);
            } else {
                mask.addRect(focus, Path.Direction.CW);
            }
        }
        paint.setColor(0xB0000000);
        canvas.drawPath(mask, paint);
        if (found && dotVisible) {
            float radius = dp(6);
            if (dotAnimated) {
                radius *= 1f + 0.5f * (float) Math.abs(Math.sin(SystemClock.uptimeMillis() / 300.0));
                postInvalidateOnAnimation();
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(focus.centerX(), focus.centerY(), radius, paint);
        }
    }

    /** The highlight's bounds in this view, or false while the target is not laid out. */
    private boolean findFocus(RectF out) {
        if (target == null || target.getWidth() == 0 || !target.isAttachedToWindow()) {
            return false;
        }
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        float left = at[0] - own[0];
        float top = at[1] - own[1];
        float width = target.getWidth();
        float height = target.getHeight();
        if (shape == ShapeType.CIRCLE) {
            float radius = Math.max(width, height) / 2f * (minimalFocus ? 1f : 1.5f) + focusPadding;
            // Centre focus sits on the target's middle; otherwise on its left end.
            float cx = centerFocus ? left + width / 2f : left + Math.min(width, height) / 2f;
            float cy = top + height / 2f;
            out.set(cx - radius, cy - radius, cx + radius, cy + radius);
        } else {
            float pad = (minimalFocus ? 0f : dp(8)) + focusPadding;
            out.set(left - pad, top - pad, left + width + pad, top + height + pad);
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
