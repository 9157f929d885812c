// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what every part of a chart has: whether it shows, its text colour and its text size (dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor = 0xFF000000;
    private float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
