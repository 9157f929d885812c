/*
 * Draws a vertical wheel of strings: the item at selectedIndex sits at the centre, with the others
 * above and below, each 2.8 row spacings apart and shifted by scrollOffset. Dragging adds to
 * scrollOffset. Once it passes half a step, the list is rotated by one item and the offset
 * wrapped, so selectedIndex stays fixed while the items move through it. On release a Timer task
 * posts every 10 ms to scrollHandler, which steps the offset back to zero on the UI thread. It
 * then reports the centred string to the OnSelectListener. The view must be measured and hold more
 * than selectedIndex items before it draws.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /** Told the index, in the list as given, of the item that a picker's user chose. */
    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    private OnSelectListener onSelectListener;
    /**
     * Created on attach and cancelled on detach; a cancelled Timer cannot schedule again, so it is
     * set to null and rebuilt.
     */
    private Timer timer;
    /**
     * The running snap-back task, or null when no snap is in progress; the handler also reads it
     * to notify only once.
     */
    private ScrollTask scrollTask;

    private Paint paint;

    private int viewWidth;
    private int viewHeight;
    private int textSize;
    private int selectedTextSize;

    private int textColor = 0xffffffff;
    private int selectedIndex;
    private float lastDownY;
    /**
     * Both are replaced by onMeasure: quarterHeight becomes a quarter of the height and rowSpacing
     * half of that.
     */
    private float quarterHeight = 80.0F;
    private float rowSpacing = 40.0F;
    private List<String> items;
    /**
     * Alpha range: items fade from 255 at the centre to 120 at a quarter height away or farther.
     */
    private float maxAlpha = 255.0F;
    private float minAlpha = 120.0F;
    /**
     * Pixel shift of the wheel, positive downwards, kept within about half a step by onTouchMove.
     */
    private float scrollOffset = 0.0F;
    private boolean laidOut = false;

    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that creates the
     * view, and timer-thread messages change state and invalidate there. Each message moves the
     * offset 2 px toward zero: -65 takes 32 messages to reach -1, and the 33rd zeroes it and
     * notifies.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (Math.abs(scrollOffset) < 2.0F) {
                scrollOffset = 0.0F;
                // The null check makes notification happen once per snap, even if queued messages
                // arrive after the cancel.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // 每次向归零方向移动2
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }

    };

    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            super();
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable entries are read by index: 0 for the colour, 1 for the selected item's size
        // and 2 for the other items' size; the dimension defaults are in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pickView);
        textColor =  typedArray.getColor(0, Color.BLACK);
        textSize = (int) typedArray.getDimension(2,30);
        selectedTextSize = (int) typedArray.getDimension(1,40);
        // initView runs after the colour is read so the paint takes it.
        initView();
    }

    /**
     * Index into the current, rotated list, not into the order the data was given in.
     */
    public int getmCurrentSelected() {
        return this.selectedIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing waits for the first measure, which sets the sizes the positions depend on.
        if (!laidOut)
            return;
        drawItems(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        quarterHeight = viewHeight / 4.0F;
        rowSpacing = quarterHeight / 2.0F;
        // A 400 px tall view gives quarterHeight 100 and rowSpacing 50, so items sit 140 px apart
        // and the wrap threshold is 70.
        laidOut = true;

        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
            // A snap-back that detaching cancelled goes on.
            onTouchUp(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;

        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // Cancelling the snap lets the finger catch the wheel mid-settle; the offset is kept, so
        // dragging continues from there.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }

        lastDownY = event.getY();

    }

    private void onTouchMove(MotionEvent event) {

        // Adds only the movement since the last event, since lastDownY is updated at the end of
        // every move.
        scrollOffset += event.getY() - lastDownY;


        // 向下滑
        if (scrollOffset > 2.8F * rowSpacing / 2.0F) {
            // With rowSpacing 50 the step is 140: an offset of 75 passes 70, the last item moves
            // to the front, and the offset becomes -65, the same picture one item further on.
            moveLastToStart();
            scrollOffset -= 2.8F * rowSpacing;
        }
        // 向上滑
        else if (scrollOffset < -2.8F * rowSpacing / 2.0F) {
            moveFirstToEnd();
            scrollOffset += 2.8F * rowSpacing;
        }

        lastDownY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        // An offset already at zero needs no snap and sends no selection. This also covers the
        // call from onAttachedToWindow with a null event, which is never read.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0f;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        // Fires at once and then every 10 ms until the handler cancels it at zero offset; it uses
        // the timer created on attach.
        timer.schedule(scrollTask, 0, 10);
    }

    private void drawItems(Canvas canvas) {
        // The curve is 1 - (offset / quarter height)^2, clamped at 0, and it sets alpha between
        // minAlpha and maxAlpha.
        float curve = computeCurve(viewHeight / 4.0F, scrollOffset);

        // draw selected
        paint.setTextSize(selectedTextSize);
        paint.setAlpha( (int) ((maxAlpha - minAlpha) *curve + minAlpha));
        // Subtracting the mean of the font's top and bottom centres the text vertically on the
        // row's y.
        canvas.drawText(
                items.get(selectedIndex),
                (float) (viewWidth / 2.0),
                (float) ((float) (viewHeight / 2.0 + scrollOffset)
                        - (paint.getFontMetricsInt().bottom / 2.0 + paint
                        .getFontMetricsInt().top / 2.0)), paint);

        // 绘制上方的选项
        int i = 1;
        while ((selectedIndex - i) >= 0) {
            drawSideItem(canvas, i, -1);
            i++;
        }

        // 绘制下方的选项
        i = 1;
        while ((selectedIndex + i) < items.size()) {
            drawSideItem(canvas, i, 1);
            i++;
        }
    }

    private void drawSideItem(Canvas canvas, int i, int direction) {
        // Distance from the centre for the item i rows away; direction -1 draws above and 1 below.
        // With rowSpacing 50, i 1 and offset 0 this gives 140, beyond the quarter height of 100,
        // so the curve clamps to 0 and alpha is 120.
        float distance = rowSpacing * 2.8F * i + direction * scrollOffset;
        float curve = computeCurve(viewHeight / 4.0F, distance);

        // Side items keep textSize; only their alpha varies with distance.
        paint.setTextSize(textSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) *curve + minAlpha));
        float y = (float) (viewHeight / 2.0 + direction * distance);
        canvas.drawText(items.get(selectedIndex + direction * i), (float) (viewWidth / 2.0),
                (float) (y
                        - (paint.getFontMetricsInt().bottom / 2.0 + paint
                        .getFontMetricsInt().top / 2.0)), paint);
    }

    private void initView() {
        items = new ArrayList<String>();
        //绘制 paint
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL); //填充样式
        paint.setTextAlign(Paint.Align.CENTER);  //字体居中
        paint.setColor(textColor);

    }

    /**
     * Rotating moves every item one slot up relative to selectedIndex; it needs a non-empty list.
     */
    private void moveFirstToEnd() {
        String first = items.get(0);
        items.remove(0);
        items.add(first);

    }

    private void moveLastToStart() {
        String last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);

    }

    /**
     * maxAngle is the distance at which the result reaches 0; y 50 against 100 gives 0.75 and an
     * alpha of 221.
     */
    private float computeCurve(float maxAngle, float y) {

        float curve = (float) (1 - Math.pow(y / maxAngle, 2));
        return curve < 0 ? 0 : curve;
    }

    /**
     * Keeps the caller's list itself, so the rotations while scrolling reorder it. Selection
     * starts at index 1, so the list needs at least two items before drawing.
     */
    public void setData(List<String> items) {
        this.items = items;
        selectedIndex = 1;
        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // Rotates the list so the chosen item lands at the middle index items.size() / 2. With 5
        // items, choosing 4 gives position -2: after two moveFirstToEnd calls the chosen item ends
        // at index 2.
        int position = items.size() / 2 - selectedIndex;
        if (position < 0) {
            for (int i = 0; i < -position; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (position > 0) {
            for (int i = 0; i < position; i++) {
                moveLastToStart();
                selectedIndex++;
            }
        }

        invalidate();
    }
    public void setSelected(String selected) {
        // Selects the first equal entry; a string not in the list changes nothing.
        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i).equals(selected)) {
                this.setSelected(i);
                break;
            }
        }
    }

    /**
     * Reports the text rather than an index, because indices shift with every rotation.
     */
    private void notifySelected() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


}
