/*
 * A colour-transition pager title that also scales as the pager moves, and sends selection changes
 * to an optional listener. The parent class handles the colour in onEnter and onLeave, and this
 * class then sets the scale linearly between minScale and maxScale by the enter or leave percent.
 * onSelected and onDeselected do not call the parent; they only notify the listener, if one is
 * set.
 */
package com.norvozo.ui_base_module.view.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.85f;
    /**
     * No setter exists for this value, so the fully entered scale stays 1.0.
     */
    private float maxScale = 1.0f;
    private OnPagerTitleChangeListener listener;

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return listener;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (null != listener) {
            listener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: minScale 0.85, maxScale 1.0 and enterPercent 0.4 give 0.85 + 0.15 * 0.4 = 0.91.
        setScaleX(minScale + (maxScale - minScale) * enterPercent);
        setScaleY(minScale + (maxScale - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter. Example: leavePercent 0.4 gives 1.0 - 0.15 * 0.4 = 0.94, and a full
        // leave ends at minScale.
        setScaleX(maxScale + (minScale - maxScale) * leavePercent);
        setScaleY(maxScale + (minScale - maxScale) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (null != listener) {
            listener.onSelected(index, totalCount);
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    public ScaleColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public interface OnPagerTitleChangeListener {

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }

}
