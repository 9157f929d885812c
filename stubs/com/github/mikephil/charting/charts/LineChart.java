// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a line chart: left and bottom axis labels, grid lines, each data set as a line (straight or
// smoothed) with its fill and circles, and a tap that picks the nearest point, tells the
// listener, and shows the highlight lines and the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Neither the description nor the legend is ever drawn in this stub, unlike MPAndroidChart,
     * which draws both by default.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    /**
     * The x axis position is ignored here: labels always go below the lines, while MPAndroidChart
     * places them by XAxisPosition.
     */
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis is never drawn and its settings are never read in this stub, while
     * MPAndroidChart shows a right axis by default.
     */
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xFFF7BD0B;
    private boolean mScaleEnabled = true;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private OnChartValueSelectedListener mListener;
    private Entry mHighlighted;
    private LineDataSet mHighlightedSet;
    private final RectF mContent = new RectF();
    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    /** Kept for callers; the chart never scales. */
    public void setScaleEnabled(boolean enabled) {
        // Unlike MPAndroidChart, where this turns pinch zoom on or off, the flag here only feeds
        // isScaleEnabled.
        mScaleEnabled = enabled;
    }

    /** In dp. */
    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /** In dp. */
    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Works out the value ranges and the rectangle the lines are drawn in. */
    private void prepare() {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mAxisLeft.isAxisMinCustom()) {
            mMinY = mAxisLeft.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMaxCustom()) {
            mMaxY = mAxisLeft.getAxisMaximum();
        }
        // The range is the bare data extent with no extra room; MPAndroidChart by default adds
        // space above and below the data unless a minimum or maximum is set.
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float labelWidth = mAxisLeft.isEnabled() ? mPaint.measureText(mAxisLeft.getFormattedLabel(mMaxY)) + dp(8) : 0;
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = mXAxis.isEnabled() ? mPaint.getTextSize() + dp(8) : 0;
        mContent.set(getPaddingLeft() + labelWidth + dp(4), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(mExtraRightOffset) - dp(4),
                getHeight() - getPaddingBottom() - labelHeight - dp(mExtraBottomOffset));
    }

    private float px(float x) {
        return mMaxX == mMinX ? mContent.centerX()
                : mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        prepare();
        drawYAxis(canvas);
        drawXAxis(canvas);
        for (LineDataSet set : mData.getDataSets()) {
            drawLine(canvas, set);
        }
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        int count = mAxisLeft.getLabelCount();
        // Labels step evenly from the lowest value, while MPAndroidChart rounds the step to a
        // readable interval unless labels are forced. With count 6 and range 0 to 10 this gives 0,
        // 2, 4, 6, 8, 10.
        float step = (mMaxY - mMinY) / (count - 1);
        if (mAxisLeft.getGranularity() > 0 && !mAxisLeft.isForceLabelsEnabled()) {
            step = Math.max(step, mAxisLeft.getGranularity());
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v = mMinY; v <= mMaxY + step / 1000; v += step) {
            float y = py(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                gridPaint(mAxisLeft.getGridDash());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(mAxisLeft.getFormattedLabel(v), mContent.left - dp(4), y + mPaint.getTextSize() / 3, mPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF888888);
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        int count = mXAxis.getLabelCount();
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = mContent.bottom + dp(4) + mPaint.getTextSize();
        for (int i = 0; i < count; i++) {
            float v = mMaxX == mMinX ? mMinX : mMinX + i * (mMaxX - mMinX) / (count - 1);
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis.getGridDash());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getFormattedLabel(v), x, baseline, mPaint);
            if (mMaxX == mMinX) {
                break;
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(0xFF888888);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void gridPaint(float[] dash) {
        mPaint.setColor(0xFFE0E0E0);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        if (dash != null) {
            mPaint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        float prevX = px(entries.get(0).getX());
        float prevY = py(entries.get(0).getY());
        path.moveTo(prevX, prevY);
        for (int i = 1; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            // STEPPED is drawn as straight segments here, unlike MPAndroidChart, which draws
            // steps; both Bezier modes use the same curve with horizontal tangents at each point.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (prevX + x) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        Drawable fill = set.getFillDrawable();
        // The area is filled only when a drawable is set; MPAndroidChart falls back to the data
        // set's fill colour when none is.
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(path);
            area.lineTo(prevX, mContent.bottom);
            area.lineTo(px(entries.get(0).getX()), mContent.bottom);
            area.close();
            int save = canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
            fill.draw(canvas);
            canvas.restoreToCount(save);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            for (Entry e : entries) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleHoleRadius()), mPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(9));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                // Point values use the left axis's formatter, whereas MPAndroidChart formats them
                // with the data set's own value formatter.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), px(e.getX()), py(e.getY()) - dp(6), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlighted == null || mHighlightedSet == null) {
            return;
        }
        float x = px(mHighlighted.getX());
        float y = py(mHighlighted.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mHighlightedSet.getHighLightColor());
        mPaint.setStrokeWidth(dp(mHighlightedSet.getHighlightLineWidth()));
        if (mHighlightedSet.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (mHighlightedSet.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawMarkers && mMarker != null) {
            // The marker's Highlight always carries data set index 0 here, while MPAndroidChart
            // passes the index of the picked set.
            mMarker.refreshContent(mHighlighted, new Highlight(mHighlighted.getX(), mHighlighted.getY(), 0));
            if (mMarker instanceof View) {
                View marker = (View) mMarker;
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            }
            mMarker.draw(canvas, x, y);
        }
    }

    /** A tap picks the point nearest to it along x, among data sets that can be highlighted. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        prepare();
        Entry best = null;
        LineDataSet bestSet = null;
        int bestIndex = 0;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : sets.get(i).getEntries()) {
                // Only x distance counts, across all sets; MPAndroidChart also uses the touch's y
                // to choose among the nearest points of several sets.
                float d = Math.abs(px(e.getX()) - event.getX());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = sets.get(i);
                    bestIndex = i;
                }
            }
        }
        if (best == null || best == mHighlighted) {
            mHighlighted = null;
            mHighlightedSet = null;
            if (mListener != null) {
                mListener.onNothingSelected();
            }
        } else {
            mHighlighted = best;
            mHighlightedSet = bestSet;
            if (mListener != null) {
                mListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestIndex));
            }
        }
        invalidate();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
