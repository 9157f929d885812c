/*
 * Extends the link movement method to shade the pressed clickable span with a background colour
 * while the finger is down. It also records whether the press landed on any span. The flag set on
 * each down stays until the next down, so the row reads shouldPassClick after the tap to decide
 * whether to run its own click.
 */
package com.norvozo.app.widget.dynamicComment;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the names in a comment be tapped (shaded while pressed) and tells the row whether a tap
 * fell outside them, so that the row's own click may run.
 */
public class ClickMovementMethod extends LinkMovementMethod {

    private final int pressedColor;
    private final int normalColor;
    private boolean passClick = true;
    private BackgroundColorSpan shade;

    public ClickMovementMethod(int pressedColor, int normalColor) {
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
    }

    /** true when the last tap hit no name. */
    public boolean shouldPassClick() {
        return passClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are moved into the text layout's space by removing the padding and
            // adding the scroll. This way the offset found is the character under the finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            passClick = spans.length == 0;
            if (!passClick) {
                shade = new BackgroundColorSpan(pressedColor);
                buffer.setSpan(shade, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && shade != null) {
            // The shade is removed on release or cancel. The selection that link handling leaves
            // behind is also cleared, so no highlight stays.
            buffer.removeSpan(shade);
            shade = null;
            Selection.removeSelection(buffer);
        }
        // A press on a name is reported as consumed even when the parent method declines it.
        return super.onTouchEvent(widget, buffer, event) || !passClick;
    }
}
