/*
 * Feeds a ViewPager2 exactly two pages for one class and date; each page is built fresh as an
 * AttendanceListFragment that runs its own queries.
 */
package app.attendance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two pages of one class's attendance on one date: page 0 lists the present students, page 1
 * the absent ones.
 **/
public final class ClassPagerAdapter extends FragmentStateAdapter {
    public final String className;
    public final String date;

    public ClassPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String className, String date) {
        super(fragmentManager, lifecycle);
        this.className = className;
        this.date = date;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 passes present true; position 1, the only other position getItemCount allows,
        // passes false.
        return new AttendanceListFragment(className, date, position == 0);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
