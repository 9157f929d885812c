// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the lines a LineChart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets = new ArrayList<>();

    public LineData(LineDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : mDataSets) {
            count += set.getEntries().size();
        }
        return count;
    }
}
