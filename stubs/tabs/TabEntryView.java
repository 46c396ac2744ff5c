package tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's TabLayout.TabView: shows a tab's text; the selected tab's text is
 * coloured.
 **/
public final class TabEntryView extends LinearLayout {
    public final TabEntry tab;
    public final TextView textView;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        textView = new TextView(context);
        textView.setAllCaps(true);
        addView(textView);
        setSelected(false);
    }

    /** Shows the tab's current text. */
    public void update() {
        textView.setText(tab.text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (textView != null) {
            textView.setTextColor(selected ? 0xFF33B5E5 : Color.GRAY);
        }
    }
}
