/*
 * Draws a list of index letters stacked in equal cells over the view's height. A touch maps the
 * finger's y position to one of these cells. While the finger moves the listener gets that cell's
 * letter, and an up or cancel tells it to hide the letter. setLetter replaces the letters and
 * redraws; without a listener or letters, touches go to the default View handling.
 */
package com.easemob.chatuidemo.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of index letters; touching it tells the listener which letter is under the finger,
 * and lifting the finger tells it to hide the letter.
 */
public class SideBar extends View {

    public interface OnCurrentLetterListener {
        void showCurrentLetter(String letter);

        void hideCurrentLetter();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnCurrentLetterListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetter(List<String> letters) {
        // Copied, so later changes to the caller's list do not change the bar until setLetter is
        // called again.
        this.letters = letters == null ? new ArrayList<>() : new ArrayList<>(letters);
        invalidate();
    }

    public void setOnCurrentLetterListener(OnCurrentLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height. For example, a height of 260 with 26
        // letters gives cells of 10.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Centred across the width. The baseline is the cell's middle plus a third of the text
            // size, which drops the glyph so it looks centred; with cells of 10 the first letter's
            // baseline is 5 plus textSize/3.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // The same cell division in reverse. For example, y 130 in a height of 260 with 26 letters
        // gives index 13.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // The finger can drag above or below the view, which gives a negative index or one past
        // the end, so it is clamped to the first or last letter.
        index = Math.max(0, Math.min(index, letters.size() - 1));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.hideCurrentLetter();
        } else {
            listener.showCurrentLetter(letters.get(index));
        }
        // Claiming the event keeps the move, up and cancel events of this gesture coming to this
        // view.
        return true;
    }
}
