/*
 * Default for the delete-interception query: returns false for any listener and tag, ignoring both
 * arguments.
 */
package com.tool.common.ui.widget.dragflow.listener;

import androidx.annotation.NonNull;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

public final class TagClickDefaults {
    public static boolean interceptDeleteTag(OnTagClickListener listener, @NonNull TagInfo tag) {
        return false;
    }
}
