/*
 * Draws a rounded line under the titles of a MagicIndicator navigator and slides it between tabs
 * as the pager scrolls. The navigator hands over tab bounds through onPositionDataProvide. Each
 * onPageScrolled then takes the edges of the current and next tab according to the mode, moves the
 * left and right ends by their own interpolators over the scroll offset, blends the paint colour
 * across the colour list, and invalidates so onDraw paints lineRect. Until position data arrives,
 * lineRect stays empty and nothing visible is drawn. The gradient start and end colours are only
 * stored here, for subclasses to read.
 */
package com.norvozo.ui_base_module.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CustomLinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;    // 直线宽度 == title宽度
    public static final int MODE_WRAP_CONTENT = 1;  //直线宽度 == title内容宽度
    public static final int MODE_EXACTLY = 2; //直线宽度 == lineWidth

    /**
     * Defaults to 0, which is MODE_MATCH_EDGE.
     */
    private int mode;
    private Paint paint;
    private List<PositionData> positionDataList;
    /**
     * Reused for every frame. getLineRect returns this same instance, so subclasses read the live
     * bounds.
     */
    private RectF lineRect = new RectF();

    private float roundRadius;
    private float yOffset;
    private float lineHeight;
    private float xOffset;
    private float lineWidth;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    private List<Integer> colors;

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public RectF getLineRect() {
        return lineRect;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public CustomLinePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Defaults are 3dp high and 10dp wide. The width is read only in MODE_EXACTLY.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab bounds the previous rect is kept and no redraw is requested.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {
            // Example: colours [A, B, C], position 4 and offset 0.25 give indexes 4 % 3 = 1 and 5
            // % 3 = 2, so the colour is 25% of the way from B to C. Math.abs keeps the index
            // non-negative.
            int color = ArgbEvaluatorHolder.eval(positionOffset, colors.get(Math.abs(position) % colors.size()), colors.get(Math.abs(position + 1) % colors.size()));
            paint.setColor(color);
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList,position);
        // position + 1 can lie past the last tab. It is requested through the same helper, not
        // indexed directly.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList,position+1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == MODE_MATCH_EDGE) {
            // xOffset pulls both ends inward from the tab edges, so a positive value shortens the
            // line by twice its size.
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else { // MODE_EXACTLY
            // Centres a line of fixed width on the tab. Example: mLeft 100, width 80 and lineWidth
            // 30 give left 125 and right 155.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // Example: with a linear interpolator and offset 0.5, leftX 125 and nextLeftX 225 give
        // 175. Different start and end interpolators make the two ends move at different rates, so
        // the line stretches mid-scroll.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // Measured up from the bottom of this view, so yOffset lifts the line and the view's
        // current height sets its position.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setColors(Integer... colors) {
        // Arrays.asList gives a fixed-size list backed by the varargs array. An empty call leaves
        // the colour list empty, which skips the blend.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null argument falls back to linear, so onPageScrolled never calls a null interpolator.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Any other value throws IllegalArgumentException and leaves the current mode unchanged.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE
                || mode == MODE_WRAP_CONTENT) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Both gradient colours default to -1 and are read only through the getters, for subclasses
     * that paint a gradient.
     */
    private int gradualChangeColorStart = -1;

    /**
     * Protected accessors that return the same values as the public getters below.
     */
    protected int getColorEnd() {
        return gradualChangeColorEnd;
    }

    private int gradualChangeColorEnd = -1;

    protected int getColorStart() {
        return gradualChangeColorStart;
    }

    public int getGradualChangeColorStart() {
        return gradualChangeColorStart;
    }

    public int getGradualChangeColorEnd() {
        return gradualChangeColorEnd;
    }

    public void setGradualChangeColorEnd(int gradualChangeColorEnd) {
        this.gradualChangeColorEnd = gradualChangeColorEnd;
    }

    public void setGradualChangeColorStart(int gradualChangeColorStart) {
        this.gradualChangeColorStart = gradualChangeColorStart;
    }
}
