/*
 * Adds scaling and optional bold to the colour change of the base title view. onEnter and onLeave
 * receive a fraction from 0 to 1 and move the title's scale between minScale and full size.
 * onSelected and onDeselected switch the bold paint when selectTextBold is on.
 */
package com.norvozo.ui_base_module.view.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that grows from minScale to full size as its page comes in, changes colour with
 * it, and is bold while selected when selectTextBold is set.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.75f;
    private boolean selectTextBold;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale up to 1; e.g. minScale 0.75 and enterPercent 0.4 give 0.75 + 0.25 ×
        // 0.4 = 0.85.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse path, from 1 down to minScale; leavePercent 0.4 gives 1 − 0.25 × 0.4 = 0.9.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (selectTextBold) {
            // Fake bold thickens the glyphs through the paint alone, so invalidate is needed to
            // redraw.
            getPaint().setFakeBoldText(true);
            invalidate();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (selectTextBold) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        // Used from the next onEnter or onLeave; the current scale is left as it is.
        this.minScale = minScale;
    }

    public boolean getSelectTextBold() {
        return selectTextBold;
    }

    public void setSelectTextBold(boolean selectTextBold) {
        this.selectTextBold = selectTextBold;
    }
}
