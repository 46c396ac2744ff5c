/*
 * Copies each page selection onto the tab at the same index of the owner's TabLayout.
 */
package com.android.scanner;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * ClassStudentDetails' page-change callback: keeps its tabs in step with its pages; the
 * page selected selects the tab at the same position.
 **/
public final class PageTabSyncCallback extends ViewPager2.OnPageChangeCallback {
    final ClassStudentDetails owner;

    public PageTabSyncCallback(ClassStudentDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabs = owner.tabLayout;
        // A position with no matching tab is ignored rather than causing an out-of-range read;
        // with 3 tabs, page 3 leaves the selection unchanged.
        if (position < tabs.tabs.size()) {
            tabs.selectTab(tabs.tabs.get(position));
        }
    }
}
