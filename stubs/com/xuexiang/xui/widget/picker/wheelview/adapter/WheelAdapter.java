// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the items of a picker wheel.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
