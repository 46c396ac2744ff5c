package chart;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's pie data set: the entries and how they are drawn. Colours are
 * used in turn; sizes are in pixels.
 **/
public final class SliceDataSet {
    public final List<SliceEntry> entries;
    public List<Integer> colors = new ArrayList<>();
    public float sliceSpace;
    public final List<Integer> valueTextColors = new ArrayList<>();
    public float valueTextSize = Dimensions.dpToPx(13f);

    public SliceDataSet(List<SliceEntry> entries) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
        valueTextColors.add(Color.BLACK);
    }
}
