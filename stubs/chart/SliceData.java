package chart;

/**
 * Stand-in for the chart library's pie data: the data set a pie chart shows.
 **/
public final class SliceData {
    public final SliceDataSet dataSet;

    public SliceData(SliceDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
