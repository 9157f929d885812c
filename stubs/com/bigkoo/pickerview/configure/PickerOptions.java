// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// what a picker builder collects for the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String titleText = "";
    public int titleColor = 0xFF000000;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int titleSize = 18;
    public int subCalSize = 17;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
}
