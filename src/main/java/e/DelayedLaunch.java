package e;

import android.app.Activity;
import android.content.Intent;

import com.android.scanner.IntroActivity;
import com.android.scanner.MainActivity;

/**
 * Kind 4: the splash's hand-off. Without a stored user name (a first run) the intro screen opens,
 * where the profile is made; otherwise the home screen. The splash then closes.
 **/
public final class DelayedLaunch implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public DelayedLaunch(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        Activity splash = (Activity) a;
        String name = (String) b;
        Class<?> next = name.isEmpty() ? IntroActivity.class : MainActivity.class;
        splash.startActivity(new Intent(splash, next));
        splash.finish();
    }
}
