package androidx.viewpager2.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for an R8-merged page-change callback; kind 2, the one the app uses, keeps a tab
 * layout in step with the pager: the page selected selects the tab at the same position in the
 * owner activity's TabLayout.
 **/
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    final Activity owner;

    public b_2(int kind, Object owner) {
        this.owner = (Activity) owner;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabs = find(owner.getWindow().getDecorView());
        if (tabs != null && position < tabs.c.size()) {
            tabs.g(tabs.c.get(position));
        }
    }

    static TabLayout find(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
