/*
 * Continues MainActivity's MaterialIntroView tour. When the user clicks the step whose id is
 * "intro", it builds and shows a rectangular spotlight on the activity's blockCard with the
 * calendar hint and usage id "intro2". Clicks on any other id do nothing.
 */
package app.attendance;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.android.scanner.MainActivity;

public final class IntroTourListener implements co.mobiwise.materialintro.animation.MaterialIntroListener {

    public final MainActivity activity;

    public IntroTourListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserClicked(String id) {
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();

        // After the first intro step, point at the calendar card
        if (id.equals("intro")) {


            // Configures the new step with no dot animation or icon, centred focus, minimal focus
            // area, and a fade-in.
            MaterialIntroView.Builder builder = new MaterialIntroView.Builder(mainActivity);
            builder.enableDotAnimation(false);
            builder.enableIcon(false);
            builder.setFocusGravity(FocusGravity.CENTER);

            MaterialIntroView.applyDotStyle(builder.materialIntroView);
            MaterialIntroView.applyFocusStyle(builder.materialIntroView);

            builder.setFocusType(Focus.MINIMUM);
            builder.performClick(true);
            builder.enableFadeAnimation(true);
            builder.setInfoText("Click here to view calendar & set reminder");
            builder.setShape(ShapeType.RECTANGLE);
            builder.setTarget(mainActivity.blockCard);
            builder.setUsageId("intro2");
            builder.show();
        }

    }
}
