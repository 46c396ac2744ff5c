package app.attendance;

import com.android.scanner.MainActivity;

public final class IntroTourListener implements intro.IntroDismissListener {

    public final MainActivity activity;

    public IntroTourListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(String id) {
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();

        // After the first intro step, point at the calendar card
        if (id.equals("intro")) {


            ui.TutorialBuilder builder = new ui.TutorialBuilder(mainActivity);
            builder.noDotAnimation();
            builder.noIcon();
            builder.centerFocus();

            intro.IntroView.applyDotStyle((intro.IntroView) builder.introView);
            intro.IntroView.applyFocusStyle((intro.IntroView) builder.introView);

            builder.minimalFocus();
            builder.setPerformClick(true);
            builder.fadeAnimation();
            builder.setInfoText("Click here to view calendar & set reminder");
            builder.setShape(shapes.ShapeType.RECTANGLE);
            builder.setTarget(mainActivity.blockCard);
            builder.setUsageId("intro2");
            builder.show();
        }

    }
}
