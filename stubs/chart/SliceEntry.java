package chart;

/**
 * Stand-in for the chart library's pie entry: one slice's label and value (the tag is not kept).
 **/
public final class SliceEntry {
    public final String label;
    public final float value;

    public SliceEntry(String label, float value, int tag) {
        this.label = label;
        this.value = value;
    }
}
