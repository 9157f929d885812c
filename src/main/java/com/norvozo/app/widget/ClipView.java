/*
 * Computes the frame from the view size and top bar height inside onDraw, and keeps it in fields
 * the clipper reads through the getters; these hold zero before the first draw. The listener is
 * called at the end of every draw, not only the first. Changing the top bar height does not
 * request a redraw, so the new frame appears on the next draw.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The overlay of the picture clipper: the screen below the top bar is dimmed except a square
 * frame in its middle, which is what gets cut out. The frame's place is known once the view is
 * drawn; {@link OnDrawListener#onDrawComplete()} says so.
 */
public class ClipView extends View {

    public interface OnDrawListener {
        void onDrawComplete();
    }

    private final Paint dim = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int customTopBarHeight;
    private int clipLeftMargin, clipTopMargin, clipWidth, clipHeight;
    private OnDrawListener onDrawListener;

    public ClipView(Context context) {
        super(context);
        dim.setColor(0xAA000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        // The outline is 2 dp thick, converted to pixels by the screen density.
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Example for a view 1080 by 1920 with a 150 px bar: margin 108, width 864, height
        // min(864, 1770) = 864, top 150 + (1770 − 864) / 2 = 603.
        clipLeftMargin = width / 10;
        clipWidth = width - 2 * clipLeftMargin;
        // The height is capped by the width and by the room below the bar, and it floors at zero
        // when the bar is taller than the view. So the frame is square only when enough height
        // remains.
        clipHeight = Math.min(clipWidth, Math.max(0, height - customTopBarHeight));
        clipTopMargin = customTopBarHeight + (height - customTopBarHeight - clipHeight) / 2;
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;
        // Four rectangles dim the areas above, left of, right of and below the frame, leaving the
        // frame undimmed. The top bar strip itself is not painted.
        canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, dim);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, dim);
        canvas.drawRect(right, clipTopMargin, width, bottom, dim);
        canvas.drawRect(0, bottom, width, height, dim);
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, border);
        if (onDrawListener != null) {
            onDrawListener.onDrawComplete();
        }
    }

    public void setCustomTopBarHeight(int height) {
        customTopBarHeight = height;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void addOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    public void removeOnDrawListener() {
        onDrawListener = null;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }
}
