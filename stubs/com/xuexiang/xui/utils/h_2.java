// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the shrunk name that some screens use for closing the keyboard.
package com.xuexiang.xui.utils;

import android.view.View;

public final class h_2 {
    private h_2() {
    }

    public static void h(View view) {
        KeyboardUtils.forceCloseKeyboard(view);
    }
}
