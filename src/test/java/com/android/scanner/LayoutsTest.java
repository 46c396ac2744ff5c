/*
 * Inflates every layout resource once under the app theme, so a layout that refers to a missing
 * theme attribute, style or view class fails this test.
 */
package com.android.scanner;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tower.attendance.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // Theme attributes used in the layouts resolve only against AppTheme, so the plain
        // application context is wrapped.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field layout : R.layout.class.getFields()) {
            try {
                // A FrameLayout parent with attachToRoot false lets the root's layout params
                // resolve without adding the view anywhere.
                assertNotNull(inflater.inflate(layout.getInt(null), new FrameLayout(context), false));
            } catch (RuntimeException e) {
                // Wraps any failure with the layout's field name, so the report says which layout
                // broke.
                throw new AssertionError("layout " + layout.getName(), e);
            }
        }
    }
}
