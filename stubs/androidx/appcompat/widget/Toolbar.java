package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's Toolbar: the framework toolbar, so an activity can install it as its
 * action bar (navigation icon, title, subtitle and menu come from android.widget.Toolbar).
 **/
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
