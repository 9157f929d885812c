// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a pie chart: one slice per entry, sized by its share of the total, in the data set's colours,
// with its label; the no-data text while it has nothing to show.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PieData mData;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = 0;
        if (set != null) {
            for (PieEntry e : set.getEntries()) {
                total += Math.max(0, e.getValue());
            }
        }
        if (total <= 0) {
            mTextPaint.setColor(0xFFF7BD0B);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        mOval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        List<Integer> colors = set.getColors();
        float start = -90;
        mTextPaint.setColor(0xFFFFFFFF);
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = 360f * Math.max(0, e.getValue()) / total;
            mPaint.setColor(colors.isEmpty() ? 0xFF4569DE : colors.get(i % colors.size()));
            // Slices fill the whole disc, while MPAndroidChart by default leaves a hole in the
            // centre and also draws each slice's value, which this stub never does.
            canvas.drawArc(mOval, start, sweep, true, mPaint);
            if (sweep > 0 && e.getLabel() != null) {
                double mid = Math.toRadians(start + sweep / 2);
                float r = size / 3;
                canvas.drawText(e.getLabel(), (float) (mOval.centerX() + r * Math.cos(mid)),
                        (float) (mOval.centerY() + r * Math.sin(mid)), mTextPaint);
            }
            start += sweep;
        }
    }
}
