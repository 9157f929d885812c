// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// told when a picker closes.
package com.xuexiang.xui.widget.picker.widget.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
