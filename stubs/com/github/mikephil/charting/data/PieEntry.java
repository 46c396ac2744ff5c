package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry: one slice's label and value (the tag is not kept).
 **/
public final class PieEntry {
    public final String label;
    public final float value;

    public PieEntry(String label, float value, int tag) {
        this.label = label;
        this.value = value;
    }
}
