// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// wheel items for the whole numbers from min to max.
package com.xuexiang.xui.widget.picker.widget.adapter;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int mMin;
    private final int mMax;

    public NumericWheelAdapter(int minValue, int maxValue) {
        mMin = minValue;
        mMax = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, mMax - mMin + 1);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? mMin + index : 0;
    }

    @Override
    public int indexOf(Integer item) {
        return item == null ? -1 : item - mMin;
    }
}
