/*
 * Shows attendance for one class and date as two swipeable pages, Present and Absent. onCreate
 * reads the class and date from the intent and builds the two tabs by hand, using the same steps
 * TabLayout takes when appending a tab. It then hands className and date to ClassPagerAdapter for
 * the ViewPager2. Pager and tab strip are tied together by registering PageTabSyncCallback on the
 * pager and TabSelectPageListener on the tab layout, both given this activity. The tabs exist
 * before these listeners are attached, so selecting the first tab while it is added triggers
 * neither listener.
 */
package com.android.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.attendance.ClassPagerAdapter;
import app.attendance.DialogDismissListener;
import app.attendance.TabSelectPageListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.tower.attendance.free.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ClassStudentDetails extends AppCompatActivity {
    public ViewPager2 viewPager;
    public String className, date;
    public TabLayout tabLayout;
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_student_details);

        MaterialToolbar toolbar = findViewById(R.id.attendanceToolbar);
        Intent intent = getIntent();

        if (intent != null) {
            className = intent.getStringExtra("className");
            date = intent.getStringExtra("date");
            setTitle(className);
            toolbar.setSubtitle(date);
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DialogDismissListener(DEFAULT_INT, this));

        // add the Tabs to the TabLayout
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        TabLayout.Tab presentTab = tabLayout.newTab();
        // The literal "Present" is never empty, so this only checks whether the tab already has a
        // content description.
        if (TextUtils.isEmpty(presentTab.contentDescription) && !TextUtils.isEmpty("Present")) {
            presentTab.view.setContentDescription("Present");
        }
        presentTab.text = "Present";
        TabLayout.TabView presentView = presentTab.view;
        if (presentView != null) {
            presentView.update();
        }
        // The insert position is the current tab count, so the tab is appended; emptyTabLayout
        // records whether it is the first tab, which decides selection below.
        ArrayList<TabLayout.Tab> presentTabs = tabLayout.tabs;
        boolean emptyTabLayout = presentTabs.isEmpty();
        int presentPosition = presentTabs.size();
        // newTab sets parent to tabLayout, so this passes here; it guards against inserting a tab
        // built by another layout.
        if (presentTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        presentTab.position = presentPosition;
        presentTabs.add(presentPosition, presentTab);
        int presentCount = presentTabs.size();
        int presentSelected = -1;
        // Renumbers the tabs after the insert point and moves the indicator along with the
        // previously selected tab. When appending, count is position + 1, so the loop runs zero
        // times and -1 is stored.
        for (int index = presentPosition + 1; index < presentCount; index++) {
            if (presentTabs.get(index).position == tabLayout.indicatorPosition) {
                presentSelected = index;
            }
            presentTabs.get(index).position = index;
        }
        tabLayout.indicatorPosition = presentSelected;
        TabLayout.TabView presentTabView = presentTab.view;
        presentTabView.setSelected(false);
        presentTabView.setActivated(false);
        int presentIndex = presentTab.position;
        // Wrap the width, fill the height.
        LinearLayout.LayoutParams presentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        float presentWeight;
        // In fixed mode with fill gravity, width 0 and weight 1 give every tab an equal share of
        // the row; otherwise the tab wraps its text.
        if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
            presentParams.width = 0;
            presentWeight = 1.0F;
        } else {
            presentParams.width = LayoutParams.WRAP_CONTENT;
            presentWeight = 0.0F;
        }
        presentParams.weight = presentWeight;
        tabLayout.slidingTabIndicator.addView(presentTabView, presentIndex, presentParams);
        // Only a tab added to an empty layout is selected, so Present starts selected and Absent
        // does not.
        if (emptyTabLayout) {
            TabLayout presentParent = presentTab.parent;
            if (presentParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            presentParent.selectTab(presentTab);
        }

        // Same sequence as above for Absent, which lands at position 1 because Present is already
        // in the list.
        TabLayout.Tab absentTab = tabLayout.newTab();
        if (TextUtils.isEmpty(absentTab.contentDescription) && !TextUtils.isEmpty("Absent")) {
            absentTab.view.setContentDescription("Absent");
        }
        absentTab.text = "Absent";
        TabLayout.TabView absentView = absentTab.view;
        if (absentView != null) {
            absentView.update();
        }
        ArrayList<TabLayout.Tab> absentTabs = tabLayout.tabs;
        boolean emptyAbsentTabLayout = absentTabs.isEmpty();
        int absentPosition = absentTabs.size();
        if (absentTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        absentTab.position = absentPosition;
        absentTabs.add(absentPosition, absentTab);
        int absentCount = absentTabs.size();
        int absentSelected = -1;
        for (int index = absentPosition + 1; index < absentCount; index++) {
            if (absentTabs.get(index).position == tabLayout.indicatorPosition) {
                absentSelected = index;
            }
            absentTabs.get(index).position = index;
        }
        tabLayout.indicatorPosition = absentSelected;
        TabLayout.TabView absentTabView = absentTab.view;
        absentTabView.setSelected(false);
        absentTabView.setActivated(false);
        int absentIndex = absentTab.position;
        LinearLayout.LayoutParams absentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        float absentWeight;
        if (tabLayout.mode == TabLayout.MODE_FIXED && tabLayout.tabGravity == TabLayout.GRAVITY_FILL) {
            absentParams.width = 0;
            absentWeight = 1.0F;
        } else {
            absentParams.width = LayoutParams.WRAP_CONTENT;
            absentWeight = 0.0F;
        }
        absentParams.weight = absentWeight;
        tabLayout.slidingTabIndicator.addView(absentTabView, absentIndex, absentParams);
        if (emptyAbsentTabLayout) {
            TabLayout absentParent = absentTab.parent;
            if (absentParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            absentParent.selectTab(absentTab);
        }

        // The tabs share the row's width equally.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Registering Pager Adapter for Fragment
        viewPager.setAdapter(
                new ClassPagerAdapter(getSupportFragmentManager(), getLifecycle(), className, date));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs rebuilds
        // neither.
        viewPager.setOffscreenPageLimit(2);

        // register the page change callback and the tab selection listener
        PageTabSyncCallback pageChangeCallback = new PageTabSyncCallback(this);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        TabSelectPageListener tabSelectedListener = new TabSelectPageListener(this);
        ArrayList<TabLayout.OnTabSelectedListener> selectedListeners = tabLayout.selectedListeners;
        // The contains check keeps an equal listener from being registered twice.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
    }
}
