package app.attendance;

import com.android.scanner.MainActivity;

public final class IntroTourListener implements m1.b_2 {

    public final MainActivity activity;

    public IntroTourListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String id) {
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();

        // After the first intro step, point at the calendar card
        if (id.equals("intro")) {


            e.e_2 builder = new e.e_2(mainActivity);
            builder.v();
            builder.x();
            builder.O();

            p1.b_2.c((p1.b_2) builder.c);
            p1.b_2.a((p1.b_2) builder.c);

            builder.w();
            builder.J(true);
            builder.u();
            builder.P("Click here to view calendar & set reminder");
            builder.Q(n1.f_2.RECTANGLE);
            builder.R(mainActivity.blockCard);
            builder.S("intro2");
            builder.T();
        }

    }
}
