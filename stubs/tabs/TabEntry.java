package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for Material's TabLayout.Tab: one tab's text, position, layout and view.
 **/
public final class TabEntry {
    public CharSequence text;
    public CharSequence contentDescription;
    public int position = -1;
    public TabLayout parent;
    public TabEntryView view;
}
