/*
 * Clips an image view's drawing to a rounded rectangle. The radii array holds an x and a y radius
 * for each corner, in the order Path.addRoundRect reads them. The constructor sets every corner to
 * 4 dp, and the two setters change only the top corners and redraw. Because onDraw rebuilds the
 * clip path from the current width and height on every draw, the corners follow size changes
 * without extra calls.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its picture with rounded corners.
 */
public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /** x and y radius of each corner: left top, right top, right bottom, left bottom. */
    private final float[] radii = new float[8];

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 4 dp to pixels for all eight values; at density 3 each radius is 12 px.
        java.util.Arrays.fill(radii, 4 * context.getResources().getDisplayMetrics().density);
    }

    public void setLeftTopRadius(int radius) {
        setCorner(0, radius);
    }

    public void setRightTopRadius(int radius) {
        setCorner(2, radius);
    }

    /**
     * Writes both the x and the y value, so index must be even (0, 2, 4 or 6); the radius is taken
     * as pixels, with no dp conversion.
     */
    private void setCorner(int index, float radius) {
        radii[index] = radius;
        radii[index + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // addRoundRect appends to the path, so without the reset each draw would add another
        // shape.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
