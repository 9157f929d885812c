/*
 * A marker view for an MPAndroidChart line chart that appears at a highlighted point. The title is
 * the entry's data when that data is a String, and the subtitle is "人才投递 " followed by the entry's
 * Y value as an integer. The overridden draw places the marker 4dp to the right of and below the
 * point. It flips the marker to the left or above when it would overflow the chart's width or
 * height, so it stays inside the chart.
 */
package com.norvozo.app.hall.home;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvozo.app.R;

public class CustomMPLineChartMarkerView extends MarkerView {

    TextView titleView;
    TextView subTitleView;
    LineChart chart;

    public CustomMPLineChartMarkerView(Context context, LineChart chart) {
        super(context, R.layout.custom_lintchart_marker_view);

        this.chart=chart;

        titleView = (TextView)findViewById(R.id.tvTitle);
        subTitleView=(TextView)findViewById(R.id.tvSubTitle);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 4dp at density
     * 2.625 gives 10.5 + 0.5 = 11.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {

        // The offset is computed here from the chart bounds, and getOffset is not consulted.
        MPPointF offset=new MPPointF();
        float w = getWidth();
        float h = getHeight();
        float realChartWidth = chart.getWidth();
        float realChatHeight = chart.getHeight();

        // Example: with a chart 1000 wide, a marker 200 wide, posx 900 and 4dp equal to 12px, 1100
        // > 1000. The marker then moves left by 212 and spans 688 to 888.
        if (realChartWidth < w + posx) {
            // 超出后，绘制在左侧
            offset.x = -(dip2px(getContext(),4)+getWidth());

        } else {
            // 在普通（点的右边）
            offset.x = (dip2px(getContext(),4 ));
        }
        // The vertical test works the same way: if the marker's bottom would pass the chart's
        // height, it sits 4dp above the point instead of below.
        if (realChatHeight < h + posy) {
            offset.y = -(dip2px(getContext(),4 ) + getHeight());

        } else {
            offset.y= (dip2px(getContext(),4 ));
        }

        // Saving and restoring the canvas keeps the translation from affecting anything the chart
        // draws afterwards.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posx + offset.x, posy + offset.y);
        // This is the single-argument View.draw, not a recursive call. It renders the inflated
        // layout at the translated origin.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division truncates. For example, a width of 100 gives an x offset of 12, and the
        // y offset lifts the marker by its full height.
        return new MPPointF(getWidth()/8, -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Any exception while setting the text is caught and ignored, and the views keep their
        // previous text.
        try {

            titleView.setText(e.getData() instanceof String ? e.getData().toString() : "");
            // The cast truncates toward zero. For example, 3.9 shows as 3 and -2.7 as -2.
            subTitleView.setText("人才投递 "+((int)e.getY() ));
        } catch (Exception e2) {

        }
    }
}
