// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// an item that names the text a picker wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
