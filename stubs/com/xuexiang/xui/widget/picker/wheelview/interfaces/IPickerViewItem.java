// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// an item that names the text a picker wheel shows for it.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
