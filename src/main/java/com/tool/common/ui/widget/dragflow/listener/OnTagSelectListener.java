/*
 * Callbacks handed a tag's TextView when it is selected or set to its default edit color.
 */
package com.tool.common.ui.widget.dragflow.listener;

import android.widget.TextView;

public interface OnTagSelectListener {
    void onTagSelect(boolean isInEditMode , TextView selectTagTextView);

    void onSetEditDefaultColor(TextView defaultTagTextView);
}
