// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a picker wheel: its items stacked around a centre row between two lines; dragging moves the
// items and the one that settles in the centre becomes the current item.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

public class WheelView extends View {
    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private float mLineSpacingMultiplier = 1.6f;
    private String mLabel;
    private OnItemSelectedListener mListener;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(0xFFA8A8A8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mTouchSlop = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /** Shows the adapter's items; the current index stays as it was. */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mScrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mOuterPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** The item text size, in scaled pixels. */
    public void setTextSize(float sizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        mOuterPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** A word shown after the centre item, such as a unit. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * mLineSpacingMultiplier;
    }

    private int shownItem() {
        return Math.max(0, Math.min(mCurrentItem, count() - 1));
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        return item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mCenterPaint.measureText(textAt(i)));
        }
        if (mLabel != null) {
            widest += mCenterPaint.measureText(mLabel);
        }
        int width = (int) (widest + mCenterPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, mDividerPaint);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, mDividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int base = shownItem();
        int reach = ITEMS_VISIBLE / 2 + 1 + (int) Math.ceil(Math.abs(mScrollOffset) / ih);
        for (int k = -reach; k <= reach; k++) {
            int index = base + k;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * ih + mScrollOffset;
            boolean centre = Math.abs(y - centerY) < ih / 2;
            Paint paint = centre ? mCenterPaint : mOuterPaint;
            String text = textAt(index);
            if (centre && mLabel != null) {
                text += mLabel;
            }
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0 || !isEnabled()) {
            return false;
        }
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int base = shownItem();
                mScrollOffset = Math.max(-(count - 1 - base) * ih, Math.min(base * ih, mScrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    target = shownItem() + Math.round((event.getY() - getHeight() / 2f) / ih);
                    performClick();
                } else {
                    // A lift snaps at once to the nearest item in this stub and does not fling.
                    // XUI's wheel carries on with the fling's speed and settles before it reports
                    // the item.
                    target = shownItem() - Math.round(mScrollOffset / ih);
                }
                target = Math.max(0, Math.min(target, count - 1));
                mScrollOffset = 0;
                boolean changed = target != mCurrentItem;
                mCurrentItem = target;
                invalidate();
                if (changed && mListener != null) {
                    mListener.onItemSelected(target);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
