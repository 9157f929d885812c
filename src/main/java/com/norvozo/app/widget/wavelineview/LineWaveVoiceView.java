/*
 * Draws a row of 45 rounded vertical bars, right-aligned and centered vertically, whose heights
 * come from a five-entry list of levels. While running, a sampler on a shared executor pushes the
 * next value of a fixed height pattern onto the front of that list every 100 ms and asks for a
 * redraw, which makes the pattern scroll. onDraw reads the list under the view's monitor, the same
 * lock pushSample and reset use. setProgress chooses how many of the leftmost bars use the
 * highlight color.
 */
package com.norvozo.app.widget.wavelineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ExecutorHelper;

import java.util.LinkedList;
import java.util.List;

public class LineWaveVoiceView extends View {

    private static final String TAG = LineWaveVoiceView.class.getSimpleName();

    private int defaultColor;
    private int highlightColor;

    private boolean running = false;


    private float barWidth;

    /**
     * Field initializers run after the View super-constructor, so getContext() already returns the
     * context here.
     */
    private int barRadius = AppUtils.dp2px(getContext(), 2);

    private int barGap = 2;

    private int[] barHeights = {3, 5, 8, 5, 3};

    private LinkedList<Integer> history = new LinkedList<>();

    private RectF barRect = new RectF();

    LinkedList<Integer> levels = new LinkedList<>();

    private int progressBars = 0;
    private volatile int sampleCount = 0;

    private Paint defaultPaint = new Paint();
    private Paint highlightPaint = new Paint();


    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private Runnable sampler;

    /**
     * The styled-attribute indexes follow the attribute order of the LineWaveVoiceView styleable;
     * when the width attribute is missing, barWidth falls back to barRadius.
     */
    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillList(levels, barHeights);
        sampler = new Runnable() {
            @Override
            public void run() {
                while (running) {
                    pushSample();
                    // An interrupted sleep is only printed; the loop goes on for as long as
                    // running stays true.
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The sampler runs off the UI thread, so it has to use postInvalidate rather
                    // than invalidate.
                    postInvalidate();
                }
            }
        };
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        defaultColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        highlightColor = typedArray.getColor(2, Color.parseColor("#ff9c00"));
        barWidth = typedArray.getDimension(1, barRadius);
        typedArray.recycle();
    }

    private synchronized void pushSample() {
        // Adding one value at the front and removing one at the back keeps the list at five
        // entries; sampleCount modulo 5 cycles through 3, 5, 8, 5, 3.
        levels.add(0, barHeights[(sampleCount++) % barHeights.length]);
        levels.removeLast();
    }

    private void fillList(List<Integer> dest, int[] values) {
        dest.clear();
        for (int i = 0; i < values.length; i++) {
            dest.add(values[i]);
        }
    }


    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void start() {
        running = true;
        ExecutorHelper.getInstance().getExecutor().execute(sampler);
    }

    public synchronized void reset() {
        sampleCount = 0;
        progressBars = 0;
        running = false;
        history.clear();
        fillList(levels, barHeights);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int cy = getHeight() / 2;


        defaultPaint.setColor(defaultColor);
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setStrokeWidth(barWidth);
        defaultPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStrokeWidth(barWidth);
        highlightPaint.setAntiAlias(true);


        int maxBars = 45;
        // b counts from the right edge. Each bar is barWidth wide with a step of 2 * barWidth
        // between bars; with barWidth 6, bar 0 spans from w-12 to w-6.
        for (int b = 0; b < maxBars; b++) {
            if (barRect != null) {
                barRect.left = w - b * 2 * barWidth - barWidth * barGap;
                int level;
                synchronized (this) {
                    // With five levels, b % 5 repeats the list across all 45 bars.
                    level = this.levels.get(b % this.levels.size());
                }
                // The bar's height is level * barWidth, so level 8 with barWidth 6 gives a bar 48
                // px tall centered on cy.
                barRect.top = cy - level * barWidth / 2f;
                barRect.right = w - b * 2 * barWidth - barWidth;
                barRect.bottom = cy + level * barWidth / 2f;
                // The condition is true for b >= 45 - progressBars, so the highlight fills in from
                // the left end.
                if (maxBars - b <= progressBars) {
                    canvas.drawRoundRect(barRect, barRadius, barRadius, highlightPaint);
                } else {
                    canvas.drawRoundRect(barRect, barRadius, barRadius, defaultPaint);
                }
            }
        }

    }

    public synchronized void setProgress(float percent) {
        // For example, 0.2 gives 9 highlighted bars. No redraw is requested here, so the change
        // shows on the next draw, such as the sampler's next tick.
        progressBars = (int) (45f * percent);
    }
}
