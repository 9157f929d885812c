/*
 * Draws a bitmap snapshot of a dragged tag that follows the finger. It starts at the tag's layout
 * rect, and updatePosition shifts it by the finger's offset from the recorded start point.
 * adjustOrigin moves the origin and the start point together, so a given finger position still
 * gives the same bounds.
 */
package com.tool.common.ui.widget.dragflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tool.common.ui.widget.dragflow.bean.TagInfo;

/**
 * Drawable for draging state
 */

class TagsHoverDrawable extends BitmapDrawable {

    private float originTop;
    private int originLeft;
    /** the start position of touch , used for update/adjust the position of tags after */
    private float touchStartY;
    private float touchStartX;
    private final int parentHeight;
    private final int parentWidth;

    TagsHoverDrawable( @NonNull View draggedView, float y ,float x) {
        super(
                draggedView.getResources() ,
                captureBitmap(draggedView)
        );
        TagInfo tagInfo = ((TagInfo) draggedView.getTag());
        ViewGroup parent = (ViewGroup) draggedView.getParent();
        this.parentHeight = parent.getHeight();
        this.parentWidth = parent.getWidth();
        this.originTop = tagInfo.rect.top;
        this.originLeft = tagInfo.rect.left;
        this.touchStartY = y;
        this.touchStartX = x;
        setBounds(originLeft, (int) originTop, tagInfo.rect.right , tagInfo.rect.bottom);
    }

    /**
     * Renders the view at its measured size into a new ARGB bitmap; a zero measured width or
     * height makes createBitmap throw.
     */
    static Bitmap captureBitmap(@NonNull View view) {
        final Bitmap captureBitmap = Bitmap.createBitmap(
                view.getMeasuredWidth() ,
                view.getMeasuredHeight() ,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(captureBitmap);
        view.draw(canvas);
        return captureBitmap;
    }

    int getDragOffsetY() {
        return (int) (getBounds().top - originTop);
    }

    int getCurrentTop() {
        return getBounds().top;
    }


    void updatePosition(@NonNull MotionEvent event) {
        // Origin plus finger delta: originTop 100, touchStartY 120 and event y 150 give top 130,
        // while the size stays the bitmap's intrinsic size.
        int top = (int) (originTop - touchStartY + event.getY());
        int left = (int) (originLeft - touchStartX + event.getX());
        setBounds(left, top, left + getIntrinsicWidth(), top + getIntrinsicHeight());
    }

    boolean isMovingUp() {
        // A smaller top means higher on screen, so a top above the origin counts as moving up.
        return originTop > getBounds().top;
    }

    void adjustOrigin(int adjustment) {
        // adjustment should always be a positive value
        // so minus if moving up
        if (isMovingUp()) {
            adjustment = -adjustment;
        }

        originTop += adjustment;
        touchStartY += adjustment;
    }
}
