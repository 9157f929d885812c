// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the slices of a pie and their colours (a default palette until colours are set).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries = new ArrayList<>();
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>(Arrays.asList(
            0xFF4569DE, 0xFFE54740, 0xFFEB840C, 0xFF37AD2B, 0xFFE8A610, 0xFF9C27B0));

    public PieDataSet(List<PieEntry> entries, String label) {
        if (entries != null) {
            mEntries.addAll(entries);
        }
        mLabel = label;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }
}
