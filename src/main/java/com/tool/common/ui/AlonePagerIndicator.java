/*
 * Draws a single rounded, gradient-filled bar under a tab strip and slides it between tabs as the
 * pager scrolls. The navigator first hands over tab geometry through onPositionDataProvide. Each
 * onPageScrolled call then reads the current and next tab, interpolates the bar's edges by the
 * scroll offset, blends the two tabs' color pairs into a new LinearGradient and invalidates.
 * onDraw only paints the stored rect with the stored shader. Mode, offsets, size and interpolators
 * are plain settings that take effect on the next scroll.
 */
package com.tool.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.norvozo.util_base_module.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class AlonePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private static final String TAG = "AlonePagerIndicator";
    /**
     * Horizontal inset: in the edge and wrap modes it moves the left edge right and the right edge
     * left by this amount, and MODE_EXACTLY ignores it.
     */
    private float xOffset;
    /**
     * Distance the bar is lifted from the view's bottom edge.
     */
    private float yOffset;
    private float lineHeight;
    /**
     * Bar width used only by MODE_EXACTLY, where the bar is centred on the tab.
     */
    private float lineWidth;
    /**
     * Corner radius passed to drawRoundRect; the default 0 gives square corners.
     */
    private float roundRadius;
    /**
     * Shapes how the left edge follows positionOffset, while endInterpolator drives the right
     * edge, so differing curves make the bar stretch or shrink mid-scroll.
     */
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private Paint paint;
    /**
     * Color pairs picked by page index, wrapping around when there are fewer pairs than pages.
     */
    private List<ColorGradient> colors;
    private List<PositionData> positionDataList;
    /**
     * Bar bounds, rewritten on each scroll; they stay all zero until the first onPageScrolled with
     * position data, so nothing visible is drawn before then.
     */
    private RectF rect;
    /**
     * Defaults to 0, MODE_MATCH_EDGE, until setMode is called.
     */
    private int mode;
    /**
     * Gradient rebuilt in onPageScrolled; it stays null while no colors are set, and onDraw then
     * paints with the paint's own color.
     */
    LinearGradient shader;

    public AlonePagerIndicator(Context context) {
        super(context);
        this.startInterpolator = new LinearInterpolator();
        this.endInterpolator = new LinearInterpolator();
        this.colors = new ArrayList<>();
        this.rect = new RectF();
        this.init(context);
    }

    private void init(Context context) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.lineHeight = (float) DisplayUtil.INSTANCE.dip2px(3f);
        this.lineWidth = (float)DisplayUtil.INSTANCE.dip2px(20f);
        // Ensures onDraw is called for this view.
        this.setWillNotDraw(false);
    }

    /**
     * Returns the live list, so edits to it affect the next scroll.
     */
    public List<ColorGradient> getColors() {
        return this.colors;
    }

    public Interpolator getEndInterpolator() {
        return this.endInterpolator;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public int getMode() {
        return this.mode;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public float getRoundRadius() {
        return this.roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return this.startInterpolator;
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    protected void onDraw(Canvas canvas) {
        // Setting the shader on every draw picks up the newest gradient, and a null shader clears
        // any earlier one.
        this.paint.setShader(shader);
        canvas.drawRoundRect(this.rect, this.roundRadius, this.roundRadius, this.paint);
    }

    /**
     * Left empty; all movement and coloring come from onPageScrolled.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.positionDataList != null && !this.positionDataList.isEmpty()) {
            // Clamping both indices keeps them in range; on the last page next equals current, so
            // the bar stays put.
            int current = Math.min(this.positionDataList.size() - 1, position);
            int next = Math.min(this.positionDataList.size() - 1, position + 1);
            PositionData current2 = this.positionDataList.get(current);
            PositionData next2 = this.positionDataList.get(next);
            float fromX;
            float toX;
            float fromWidth;
            float toWidth;
            // Edges of the indicator on the current and next tab, depending on the mode
            switch (this.mode) {
                // Spans the whole tab from its left to its right edge, each pulled in by xOffset;
                // the *Width variables hold right edges, not widths.
                case MODE_MATCH_EDGE:
                    fromX = current2.mLeft + this.xOffset;
                    toX = next2.mLeft + this.xOffset;
                    fromWidth = current2.mRight - this.xOffset;
                    toWidth = next2.mRight - this.xOffset;
                    break;
                // Same as the edge mode, but uses the bounds of the tab's content instead of the
                // whole tab.
                case MODE_WRAP_CONTENT:
                    fromX = (float) current2.mContentLeft + xOffset;
                    toX = (float) next2.mContentLeft + xOffset;
                    fromWidth = (float) current2.mContentRight - xOffset;
                    toWidth = (float) next2.mContentRight - xOffset;
                    break;
                // MODE_EXACTLY: a lineWidth-wide bar centred on the tab, e.g. a tab from 0 to 100
                // with lineWidth 20 gives 40 to 60.
                default:
                    fromX = current2.mLeft + (current2.width() - this.lineWidth) / 2f;
                    toX = next2.mLeft + (next2.width() - this.lineWidth) / 2f;
                    fromWidth = current2.mLeft + (current2.width() + this.lineWidth) / 2f;
                    toWidth = next2.mLeft + (next2.width() + this.lineWidth) / 2f;
            }
            // With linear interpolators, positionOffset 0.5, fromX 40 and toX 140 give a left edge
            // of 90.
            rect.left = fromX + (toX - fromX) * startInterpolator.getInterpolation(positionOffset);
            rect.right = fromWidth + (toWidth - fromWidth) * endInterpolator.getInterpolation(positionOffset);
            // The bar is lineHeight tall at the bottom, raised by yOffset; height 48, lineHeight 6
            // and yOffset 0 give top 42 and bottom 48.
            rect.top = (float) this.getHeight() - this.lineHeight - this.yOffset;
            rect.bottom = (float) this.getHeight() - this.yOffset;

            if (this.colors != null && this.colors.size() > 0) {
                // Math.abs guards against negative positions before the modulo; with 3 pairs, page
                // 4 uses pair 1 and page 5 uses pair 2.
                ColorGradient currentColor = this.colors.get(Math.abs(position) % this.colors.size());
                ColorGradient nextColor = this.colors.get(Math.abs(position + 1) % this.colors.size());
                int currentStartColor = currentColor.getStartColor();
                int currentEndColor = currentColor.getEndColor();
                int nextStartColor = nextColor.getStartColor();
                int nextEndColor = nextColor.getEndColor();
                // Each end color fades from the current page's pair to the next page's pair as
                // positionOffset goes from 0 to 1.
                currentStartColor = ArgbEvaluatorHolder.eval(positionOffset, currentStartColor, nextStartColor);
                currentEndColor = ArgbEvaluatorHolder.eval(positionOffset, currentEndColor, nextEndColor);

                // The gradient runs diagonally across the rect in absolute coordinates, so it must
                // be rebuilt whenever the rect moves.
                shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                        currentStartColor, currentEndColor, Shader.TileMode.CLAMP);
            }
            // Schedules a redraw with the new rect and shader.
            this.invalidate();
        }
    }

    public void onPageSelected(int position) {
    }

    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the list reference; onPageScrolled does nothing until this list is non-empty.
        this.positionDataList = dataList;
    }

    public void setColors(ColorGradient... colors) {
        // Arrays.asList wraps the array in a fixed-size list, so adding to getColors() afterwards
        // throws UnsupportedOperationException.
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
        // Rejects anything outside the three constants, so the switch's default branch only ever
        // handles MODE_EXACTLY.
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            String d = "mode ";
            throw new IllegalArgumentException(d + mode + " not supported.");
        } else {
            this.mode = mode;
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

    public void setColors(List<ColorGradient> colors) {
        // Stores the list as given; a null or empty list leaves the last built shader in place.
        this.colors = colors;
    }

    /**
     * One page's gradient: startColor at the rect's top-left corner, endColor at its bottom-right
     * corner.
     */
    public static class ColorGradient {
        private int startColor;
        private int endColor;

        public ColorGradient(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
        }

        public int getEndColor() {
            return this.endColor;
        }

        public int getStartColor() {
            return this.startColor;
        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public void setStartColor(int startColor) {
            this.startColor = startColor;
        }
    }
}
