package ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import intro.IntroView;
import shapes.ShapeType;

/**
 * Stand-in for the tutorial overlay library's builder: sets up an IntroView and shows it once
 * per usage id (the ids already shown are kept in SharedPreferences).
 **/
public final class TutorialBuilder {
    public static final String PREFS = "tutorial_shown";
    public final Activity activity;
    public final IntroView introView;

    public TutorialBuilder(Activity activity) {
        this.activity = activity;
        introView = new IntroView(activity);
    }

    /** The dot on the target stays still. */
    public TutorialBuilder noDotAnimation() {
        introView.dotAnimated = false;
        return this;
    }

    /** The info card shows no icon. */
    public TutorialBuilder noIcon() {
        introView.infoIcon.setVisibility(View.GONE);
        return this;
    }

    /** The highlight is centred on the target. */
    public TutorialBuilder centerFocus() {
        introView.centerFocus = true;
        return this;
    }

    /** The highlight fits closely around the target. */
    public TutorialBuilder minimalFocus() {
        introView.minimalFocus = true;
        return this;
    }

    /** The overlay fades in. */
    public TutorialBuilder fadeAnimation() {
        introView.fadeAnimation = true;
        return this;
    }

    /** Dismissing the overlay also clicks the target. */
    public TutorialBuilder setPerformClick(boolean performClick) {
        introView.performClick = performClick;
        return this;
    }

    public TutorialBuilder setInfoText(CharSequence text) {
        introView.infoText.setText(text);
        introView.infoCard.setVisibility(View.VISIBLE);
        return this;
    }

    public TutorialBuilder setShape(ShapeType shape) {
        introView.shape = shape;
        return this;
    }

    public TutorialBuilder setTarget(View target) {
        introView.target = target;
        return this;
    }

    /** The id under which this tutorial is shown only once. */
    public TutorialBuilder setUsageId(String usageId) {
        introView.usageId = usageId;
        return this;
    }

    /** Shows the overlay unless its usage id was shown before, and records the id. */
    public IntroView show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        String id = introView.usageId;
        if (id != null) {
            if (prefs.getBoolean(id, false)) {
                return introView;
            }
            prefs.edit().putBoolean(id, true).apply();
        }
        introView.show(activity);
        return introView;
    }
}
