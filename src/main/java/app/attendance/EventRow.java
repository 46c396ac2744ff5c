package app.attendance;

import com.android.scanner.ClassStudentDetails;
import com.google.android.material.tabs.TabLayout;

import tabs.TabEntry;

/**
 * Turns the details pager to the page of the tab the user selects.
 **/
public final class EventRow implements TabLayout.OnTabSelectedListener {
    public final ClassStudentDetails activity;

    public EventRow(ClassStudentDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabEntry tab) {
        activity.viewPager.setCurrentItem(tab.position);
    }

    @Override
    public void onTabUnselected(TabEntry tab) {
    }

    @Override
    public void onTabReselected(TabEntry tab) {
    }
}
