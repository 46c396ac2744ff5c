/*
 * Checks where the splash screen goes once its delay has passed: to the intro when no user name is
 * stored, and to the home screen when one is. afterSplash pins the delay between two and three
 * seconds of main-looper time and returns the intent that was started.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private Intent afterSplash(Activity splash) {
        // Nothing may start within the first two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(app.getNextStartedActivity());
        // By three seconds the splash has finished itself and started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return app.getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToIntro() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), afterSplash(splash).getComponent().getClassName());
    }

    @Test
    public void storedNameGoesHome() {
        // A stored user name in PREFS is what sends the app home.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit().putString("userName", "Ann").commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), afterSplash(splash).getComponent().getClassName());
    }
}
