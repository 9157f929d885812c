// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what a PieChart shows.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }
}
