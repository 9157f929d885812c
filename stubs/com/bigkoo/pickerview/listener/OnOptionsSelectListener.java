// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// told the chosen option indexes when the submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
