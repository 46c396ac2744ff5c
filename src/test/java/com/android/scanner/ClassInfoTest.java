/*
 * Walks a class's analysis screens over seeded databases: seed() stores three students, three
 * dates and attendance on two of them, and openInfo() reaches ClassInfoActivity through
 * ClassActivity's floating button. The tests read back the date list, the pie chart's counts for
 * the chosen date, and the present and absent tabs of ClassStudentDetails, driving the screens by
 * tapping texts, swiping the pager and pressing the toolbar's back button.
 */
package com.android.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.attendance.DatabaseHelper;

import com.tower.attendance.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ClassInfoTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Same dd-MM-yyyy form as the seeded dates, so the record inserted for today matches the date
     * the screen treats as today.
     */
    final String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    void seed() {
        DatabaseHelper students = new DatabaseHelper(1, ctx, "Math");
        students.insertEntry(0xFF00AA00, "Ann", "1");
        students.insertEntry(0xFFAA0000, "Bob", "2");
        students.insertEntry(0xFF0000AA, "Cid", "3");
        DatabaseHelper dates = new DatabaseHelper(3, ctx, "Math");
        // Inserted in the order 01-02, today, 02-02; the list shows them reversed.
        dates.insertDateRecord("01-02-2024", "Feb", "Thu", "01");
        dates.insertDateRecord(today, "Now", "Day", "00");
        dates.insertDateRecord("02-02-2024", "Feb", "Fri", "02");
        new DatabaseHelper(ctx, "Math", "01-02-2024", "Bob").insertAttendance("01-02-2024", "08:00:00");
        DatabaseHelper ann = new DatabaseHelper(ctx, "Math", "02-02-2024", "Ann");
        ann.insertAttendance("02-02-2024", "09:00:00");
        ContentValues out = new ContentValues();
        out.put("outTime", "12:00:00");
        // Ann alone gets an out time on 02-02-2024, which the details screen shows beside her in
        // time.
        ann.getWritableDatabase().update("attendance", out, "date=?", new String[]{"02-02-2024"});
        new DatabaseHelper(ctx, "Math", "02-02-2024", "Cid").insertAttendance("02-02-2024", "09:05:00");
    }

    ClassInfoActivity openInfo() {
        ClassActivity cls = Ui.open(ClassActivity.class, new Intent().putExtra("title", "Math").putExtra("color", -1));
        cls.findViewById(R.id.fab).performClick();
        return (ClassInfoActivity) Ui.follow();
    }

    /** Taps the view a user's finger on this text would reach. */
    static void tap(View root, String text) {
        View v = Ui.find(root, text);
        // Climbs to the first clickable ancestor, since the text itself sits inside a clickable
        // row.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Ui.idle();
    }

    /**
     * Reads as center text, then the first entry's value and the second's, which the tests show as
     * present and absent counts.
     */
    static String pie(ClassInfoActivity info) {
        return info.pieChart.centerText + " " + info.pieChart.data.dataSet.entries.get(0).value + "/"
                + info.pieChart.data.dataSet.entries.get(1).value;
    }

    static void back(Activity activity, int toolbar) {
        ViewGroup bar = activity.findViewById(toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks every image button in the toolbar; the navigation button must finish the
            // activity.
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoListsDatesAndDrawsTodaysPieThenTappedDate() {
        seed();
        ClassInfoActivity info = openInfo();
        View root = info.getWindow().getDecorView();
        List<String> texts = Ui.texts(root);
        // Today's row carries an extra Today label before its own day, month and weekday texts.
        assertEquals(Arrays.asList("Math", "02", "Feb", "Fri", "Today", "00", "Now", "Day", "01", "Feb", "Thu"), texts);
        // Nobody attended today, so all three students count as absent: 0.0/3.0.
        assertEquals(today + " 0.0/3.0", pie(info));
        tap(root, "Fri");
        // On 02-02-2024 Ann and Cid attended and Bob did not, giving 2.0/1.0; on 01-02-2024 only
        // Bob did, giving 1.0/2.0.
        assertEquals("02-02-2024 2.0/1.0", pie(info));
        tap(root, "Thu");
        assertEquals("01-02-2024 1.0/2.0", pie(info));
        back(info, R.id.infoToolbar);
    }

    @Test
    public void classWithoutDatesShowsEmptyView() {
        ClassInfoActivity info = openInfo();
        assertEquals(View.VISIBLE, info.findViewById(R.id.empty_analysis).getVisibility());
        assertEquals(View.GONE, info.dateRecycler.getVisibility());
        // With no dates and no students the pie still names today, with zero on both sides.
        assertEquals(today + " 0.0/0.0", pie(info));
    }

    @Test
    public void detailsListPresentAndAbsentWithOwnTimesAndTabsFollowPages() {
        seed();
        ClassInfoActivity info = openInfo();
        tap(info.getWindow().getDecorView(), "Fri");
        info.findViewById(R.id.class_info).performClick();
        ClassStudentDetails details = (ClassStudentDetails) Ui.follow();
        View root = details.getWindow().getDecorView();
        // Cid has no out time, so his line shows null for it.
        assertEquals(Arrays.asList("02-02-2024", "Math", "Present", "Absent",
                "Ann", "1", "In Time: 09:00:00, Out Time: 12:00:00",
                "Cid", "3", "In Time: 09:05:00, Out Time: null"), Ui.texts(root));
        tap(root, "Absent");
        assertEquals(Arrays.asList("02-02-2024", "Math", "Present", "Absent",
                "Bob", "2", "In Time: null, Out Time: null"), Ui.texts(root));
        assertTrue(Ui.find(root, "Absent").isSelected());
        // Swiping with +1 drags right, back to the Present page at index 0; -1 returns to Absent
        // at index 1.
        swipe(details.viewPager, 1);
        assertEquals(0, details.tabLayout.indicatorPosition);
        assertTrue(Ui.find(root, "Present").isSelected());
        assertTrue(Ui.texts(root).contains("Ann"));
        swipe(details.viewPager, -1);
        assertEquals(1, details.tabLayout.indicatorPosition);
        back(details, R.id.attendanceToolbar);
    }

    static void swipe(View pager, int direction) {
        // The finger travels a third of the width from the center: for a 300 px wide pager, from
        // 150 to 250 when direction is 1.
        float y = pager.getHeight() / 2f, from = pager.getWidth() / 2f, to = from + direction * pager.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, y, 0));
        Ui.idle();
    }
}
