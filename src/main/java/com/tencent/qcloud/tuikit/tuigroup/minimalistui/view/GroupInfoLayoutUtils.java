/*
 * Holds one static hook taking a GroupInfoLayout button listener; its body is empty.
 */
package com.tencent.qcloud.tuikit.tuigroup.minimalistui.view;

public final class GroupInfoLayoutUtils {
    public static void setOnButtonClickListener(final GroupInfoLayout.OnButtonClickListener listener) {

    }
}
