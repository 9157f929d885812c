// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// fills in a picker's own layout once it is inflated.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
