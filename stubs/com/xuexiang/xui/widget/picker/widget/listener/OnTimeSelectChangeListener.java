// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// told the time whenever a wheel settles.
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
