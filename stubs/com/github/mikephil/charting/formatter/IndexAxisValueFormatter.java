// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// labels an axis by index into a list of texts; values outside the list get no label.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> mValues = new ArrayList<>();

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            mValues.addAll(values);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() && mValues.get(index) != null ? mValues.get(index) : "";
    }
}
