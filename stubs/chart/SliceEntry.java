package chart;

/**
 * Stand-in for the chart library's pie entry: one slice's label, value and tag.
 **/
public final class SliceEntry {
    public final String label;
    public final float value;
    public final int tag;

    public SliceEntry(String label, float value, int tag) {
        this.label = label;
        this.value = value;
        this.tag = tag;
    }
}
