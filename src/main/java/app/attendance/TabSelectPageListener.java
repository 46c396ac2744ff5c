/*
 * Drives the pager from the tabs only: selecting a tab sets the pager's current item to that tab's
 * position, so tab order must match page order.
 */
package app.attendance;

import com.android.scanner.ClassStudentDetails;
import com.google.android.material.tabs.TabLayout;

/**
 * Turns the details pager to the page of the tab the user selects.
 **/
public final class TabSelectPageListener implements TabLayout.OnTabSelectedListener {
    public final ClassStudentDetails activity;

    public TabSelectPageListener(ClassStudentDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.position);
    }

    /**
     * Unselecting or reselecting a tab leaves the pager unchanged.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
