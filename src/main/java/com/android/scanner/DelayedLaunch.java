/*
 * Runnable that opens the next screen from the splash. The stored user name picks that screen.
 */
package com.android.scanner;

import android.app.Activity;
import android.content.Intent;

/**
 * The splash's hand-off. Without a stored user name (a first run) the intro screen opens,
 * where the profile is made; otherwise the home screen. The splash then closes.
 **/
public final class DelayedLaunch implements Runnable {
    public final Activity splash;
    public final String userName;

    /** kind is not read: the splash's hand-off is the only one. */
    public DelayedLaunch(int kind, Activity splash, String userName) {
        this.splash = splash;
        this.userName = userName;
    }

    @Override
    public void run() {
        // Only an empty string counts as "no user", so a name made only of spaces still leads to
        // the home screen.
        Class<?> next = userName.isEmpty() ? IntroActivity.class : MainActivity.class;
        splash.startActivity(new Intent(splash, next));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        splash.finish();
    }
}
