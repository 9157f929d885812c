// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the shrunk name that older code uses for IPickerViewData.
package com.bigkoo.pickerview.e;

import com.bigkoo.pickerview.model.IPickerViewData;

public interface a_2 extends IPickerViewData {
}
