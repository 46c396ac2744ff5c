/*
 * Draws the dimmed mask with its highlight, an optional pulsing dot and an info card, and the
 * Builder shows it once per usage id; only the options set through this Builder exist, fewer than
 * the library offers.
 */
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Stand-in for the MaterialIntroView library's view: a full-window overlay that dims the screen
 * except for a highlight around the target view and shows an info card beside it. A tap anywhere
 * removes it, performs the target's click when asked to, and tells the listener the usage id.
 **/
public final class MaterialIntroView extends FrameLayout implements View.OnClickListener {
    public View target;
    public String usageId;
    public ShapeType shape = ShapeType.CIRCLE;
    public boolean dotVisible;
    public boolean dotAnimated = true;
    public FocusGravity focusGravity = FocusGravity.LEFT;
    public Focus focusType = Focus.ALL;
    public float focusPadding;
    public boolean fadeAnimation;
    public boolean performClick;
    public MaterialIntroListener listener;
    public final LinearLayout infoCard;
    public final ImageView infoIcon;
    public final TextView infoText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final RectF focus = new RectF();

    public MaterialIntroView(Context context) {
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
    public static void applyDotStyle(MaterialIntroView view) {
        view.dotVisible = true;
    }

    /** Widens the highlight around the target. */
    public static void applyFocusStyle(MaterialIntroView view) {
        view.focusPadding += view.dp(8);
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
            listener.onUserClicked(usageId);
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
            float radius = Math.max(width, height) / 2f * (focusType == Focus.MINIMUM ? 1f : 1.5f) + focusPadding;
            // Centre focus sits on the target's middle; otherwise on its left end.
            float cx = focusGravity == FocusGravity.CENTER ? left + width / 2f : left + Math.min(width, height) / 2f;
            float cy = top + height / 2f;
            out.set(cx - radius, cy - radius, cx + radius, cy + radius);
        } else {
            float pad = (focusType == Focus.MINIMUM ? 0f : dp(8)) + focusPadding;
            out.set(left - pad, top - pad, left + width + pad, top + height + pad);
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Stand-in for MaterialIntroView.Builder: sets up a MaterialIntroView and shows it once per
     * usage id (the ids already shown are kept in SharedPreferences).
     **/
    public static final class Builder {
        public static final String PREFS = "tutorial_shown";
        public final Activity activity;
        public final MaterialIntroView materialIntroView;

        public Builder(Activity activity) {
            this.activity = activity;
            materialIntroView = new MaterialIntroView(activity);
        }

        /** Whether the dot on the target pulses. */
        public Builder enableDotAnimation(boolean isDotAnimationEnabled) {
            materialIntroView.dotAnimated = isDotAnimationEnabled;
            return this;
        }

        /** Whether the info card shows its icon. */
        public Builder enableIcon(boolean isImageViewIconEnabled) {
            materialIntroView.infoIcon.setVisibility(isImageViewIconEnabled ? View.VISIBLE : View.GONE);
            return this;
        }

        /** CENTER centres the highlight on the target; LEFT puts it on the target's left end. */
        public Builder setFocusGravity(FocusGravity focusGravity) {
            materialIntroView.focusGravity = focusGravity;
            return this;
        }

        /** MINIMUM fits the highlight closely around the target. */
        public Builder setFocusType(Focus focusType) {
            materialIntroView.focusType = focusType;
            return this;
        }

        /** Whether the overlay fades in. */
        public Builder enableFadeAnimation(boolean isFadeAnimationEnabled) {
            materialIntroView.fadeAnimation = isFadeAnimationEnabled;
            return this;
        }

        /** Dismissing the overlay also clicks the target. */
        public Builder performClick(boolean isPerformClick) {
            materialIntroView.performClick = isPerformClick;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            materialIntroView.infoText.setText(text);
            materialIntroView.infoCard.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setShape(ShapeType shape) {
            materialIntroView.shape = shape;
            return this;
        }

        public Builder setTarget(View target) {
            materialIntroView.target = target;
            return this;
        }

        /** The id under which this tutorial is shown only once. */
        public Builder setUsageId(String usageId) {
            materialIntroView.usageId = usageId;
            return this;
        }

        /** Told the usage id when the user dismisses the overlay. */
        public Builder setListener(MaterialIntroListener listener) {
            materialIntroView.listener = listener;
            return this;
        }

        /** Shows the overlay unless its usage id was shown before, and records the id. */
        public MaterialIntroView show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            String id = materialIntroView.usageId;
            if (id != null) {
                if (prefs.getBoolean(id, false)) {
                    return materialIntroView;
                }
                // The id is recorded as soon as the overlay is shown, where the library marks it
                // shown only when the user dismisses it, so there an overlay closed without a tap
                // appears again.
                prefs.edit().putBoolean(id, true).apply();
            }
            materialIntroView.show(activity);
            return materialIntroView;
        }
    }
}
