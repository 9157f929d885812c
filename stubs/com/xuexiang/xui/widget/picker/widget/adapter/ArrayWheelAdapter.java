// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// wheel items from a list.
package com.xuexiang.xui.widget.picker.widget.adapter;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items != null ? items : new ArrayList<T>();
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }
}
