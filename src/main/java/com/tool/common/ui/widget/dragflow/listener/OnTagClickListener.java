/*
 * Callbacks for tag clicks and deletions, plus a boolean query about intercepting a deletion.
 */
package com.tool.common.ui.widget.dragflow.listener;

import androidx.annotation.NonNull;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

public interface OnTagClickListener {
    void onTagClick(TagInfo info);

    void onTagDelete(TagInfo info);

    boolean onInterceptDeleteTag(@NonNull TagInfo tagInfo);
}
