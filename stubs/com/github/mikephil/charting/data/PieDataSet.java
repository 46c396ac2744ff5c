package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's PieDataSet: the entries and how they are drawn. Colours are
 * used in turn; sizes are in pixels.
 **/
public final class PieDataSet {
    public final List<PieEntry> entries;
    public List<Integer> colors = new ArrayList<>();
    /**
     * Pixels, with no limit, unlike MPAndroidChart's setSliceSpace, which takes dp and clamps it
     * to 0..20.
     */
    public float sliceSpace;
    public final List<Integer> valueTextColors = new ArrayList<>();
    public float valueTextSize = Utils.convertDpToPixel(13f);

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
        valueTextColors.add(Color.BLACK);
    }
}
