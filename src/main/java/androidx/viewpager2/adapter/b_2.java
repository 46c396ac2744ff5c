package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.android.scanner.ClassStudentDetails;
import com.google.android.material.tabs.TabLayout;

/**
 * The app's own page-change callback under an R8 name; kind 2 keeps ClassStudentDetails' tabs in
 * step with its pages: the page selected selects the tab at the same position.
 **/
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    final ClassStudentDetails owner;

    public b_2(int kind, Object owner) {
        this.owner = (ClassStudentDetails) owner;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabs = owner.tabLayout;
        if (position < tabs.tabs.size()) {
            tabs.selectTab(tabs.tabs.get(position));
        }
    }
}
