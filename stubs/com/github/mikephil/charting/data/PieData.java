package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieData: the data set a pie chart shows.
 **/
public final class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
