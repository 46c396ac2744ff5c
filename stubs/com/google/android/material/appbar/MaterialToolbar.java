package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Stand-in for Material's MaterialToolbar: a toolbar whose navigation icon can be tinted (the
 * tint also applies to an icon set later).
 **/
public final class MaterialToolbar extends androidx.appcompat.widget.Toolbar {
    public Integer navigationIconTint;

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationIconTint(int color) {
        navigationIconTint = color;
        setNavigationIcon(getNavigationIcon());
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        if (icon != null && navigationIconTint != null) {
            icon = icon.mutate();
            icon.setTint(navigationIconTint);
        }
        super.setNavigationIcon(icon);
    }
}
