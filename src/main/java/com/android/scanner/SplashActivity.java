/*
 * Shows the splash layout with translucent status and navigation bars, reads the stored user name
 * from the private PREFS file and, after 3000 ms, posts a DelayedLaunch task with that name to the
 * main thread.
 */
package com.android.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // An unset name reads as an empty string, not null.
        String name = prefs.getString("userName", "");

        // In onCreate, Looper.myLooper() is the main looper, so the delayed task runs on the UI
        // thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new DelayedLaunch(4, this, name), 3000);
    }
}
