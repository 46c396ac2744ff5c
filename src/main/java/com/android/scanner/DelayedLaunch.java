package com.android.scanner;

import android.app.Activity;
import android.content.Intent;

/**
 * Kind 4: the splash's hand-off. Without a stored user name (a first run) the intro screen opens,
 * where the profile is made; otherwise the home screen. The splash then closes.
 **/
public final class DelayedLaunch implements Runnable {
    public final int kind;
    public final Object splash;
    public final Object userName;

    public DelayedLaunch(int kind, Object splash, Object userName) {
        this.kind = kind;
        this.splash = splash;
        this.userName = userName;
    }

    @Override
    public void run() {
        Activity splash = (Activity) this.splash;
        String name = (String) userName;
        Class<?> next = name.isEmpty() ? IntroActivity.class : MainActivity.class;
        splash.startActivity(new Intent(splash, next));
        splash.finish();
    }
}
