// Stand-in for uCrop, in the API of its PictureSelector fork (com.yalantis.ucrop), which no
// registry serves: what lies over the picture: the dimmed area around the crop window (or its
// inscribed circle), the window's frame and its grid.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the dim outside the crop window, or outside the circle inscribed in it, then the grid and
 * the frame, once a non-empty window has been passed in through setCropRect. In uCrop the overlay
 * works out the window itself from its padding and target aspect ratio, and it lets the user drag
 * the window's edges. In this stub the window is always set from outside, and the overlay handles
 * no touches.
 */
public class OverlayView extends View {
    private final RectF mCropRect = new RectF();
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private int mGridRows = 2;
    private int mGridColumns = 2;
    private boolean mFreestyleCropEnabled;
    private boolean mDragSmoothToCenter;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimPaint.setColor(0x8C000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(2);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(0x80FFFFFF);
        mGridPaint.setStrokeWidth(1);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(0x8C000000);
        mCirclePaint.setStrokeWidth(1);
    }

    void setCropRect(RectF rect) {
        mCropRect.set(rect);
        invalidate();
    }

    /** Kept for callers; the crop window keeps its aspect ratio here. */
    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    /** Kept for callers; the crop window does not move here. */
    public void setDragSmoothToCenter(boolean enabled) {
        mDragSmoothToCenter = enabled;
    }

    public void setDimmedColor(int color) {
        mDimPaint.setColor(color);
        invalidate();
    }

    public void setCircleStrokeColor(int color) {
        mCirclePaint.setColor(color);
        invalidate();
    }

    public void setDimmedStrokeWidth(int width) {
        mCirclePaint.setStrokeWidth(width);
        invalidate();
    }

    /** Dims everything outside the circle inscribed in the window, not just outside the window. */
    public void setCircleDimmedLayer(boolean circle) {
        mCircleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int rows) {
        mGridRows = rows;
        invalidate();
    }

    public void setCropGridColumnCount(int columns) {
        mGridColumns = columns;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mGridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) {
            return;
        }
        Path hole = new Path();
        if (mCircleDimmedLayer) {
            hole.addCircle(mCropRect.centerX(), mCropRect.centerY(),
                    Math.min(mCropRect.width(), mCropRect.height()) / 2, Path.Direction.CW);
        } else {
            hole.addRect(mCropRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(hole, Region.Op.DIFFERENCE);
        canvas.drawPaint(mDimPaint);
        canvas.restore();
        if (mCircleDimmedLayer) {
            canvas.drawCircle(mCropRect.centerX(), mCropRect.centerY(),
                    Math.min(mCropRect.width(), mCropRect.height()) / 2, mCirclePaint);
        }
        if (mShowCropGrid) {
            for (int i = 1; i <= mGridRows; i++) {
                float y = mCropRect.top + mCropRect.height() * i / (mGridRows + 1);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mGridPaint);
            }
            for (int i = 1; i <= mGridColumns; i++) {
                float x = mCropRect.left + mCropRect.width() * i / (mGridColumns + 1);
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropRect, mFramePaint);
        }
    }
}
