/*
 * Routes touches on a TextView to the ClickableSpan under the finger. On ACTION_DOWN it tells a
 * ReadMoreTextView whether to honor its own clicks, allowing them only when no span is hit. On
 * ACTION_UP it fires the first span found at the touched offset. One shared instance is handed out
 * through getInstance.
 */
package com.norvozo.module_community.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableMovementMethod extends LinkMovementMethod {


    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, with class initialization guarding against races.
     */
    private static class SingleHolder {
        private static ClickableMovementMethod instance = new ClickableMovementMethod();
    }

    public static ClickableMovementMethod getInstance() {
        return SingleHolder.instance;
    }

    private ClickableMovementMethod() {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        // Other actions such as MOVE and CANCEL skip all span handling and fall through to return
        // false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point from view coordinates into layout coordinates by removing
            // padding and adding the scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            float h = 0l;
            int off = 0;
            try {
                int line = layout.getLineForVertical(y);
                off = layout.getOffsetForHorizontal(line, x);

                // h is the x position where the character at off begins; the comparison below
                // shifts off by one toward the side the touch lies on, e.g. x 50 with h 45 moves
                // off from 10 to 11.
                h = layout.getPrimaryHorizontal(off);


            } catch (Exception e) {
                // If any lookup throws, off and h keep their last values (both 0 if the first call
                // failed) and processing continues.
                e.printStackTrace();
            }

            if (h < x)
                off += 1;
            else
                off += -1;

            // Clamps to the range 0 to length minus 1; e.g. length 20 and off 21 gives 19, and an
            // empty buffer gives 0.
            off = Math.max(Math.min(off,buffer.length() - 1),0);
            ClickableSpan[] sps = buffer.getSpans(off, off, ClickableSpan.class);
            ClickableSpan[] sps2 = buffer.getSpans(off, off, ClickableSpan.class);
            // A touch that lands on a span turns off the view's own click handling, so tapping the
            // toggle label does not also trigger performClick or performLongClick.
            if (action == MotionEvent.ACTION_DOWN)
                updateResponseClick(widget, sps.length == 0 && sps2.length == 0);
            else {
                if (sps.length != 0)
                    sps[0].onClick(widget);
                else if (sps2.length != 0) {
                    sps2[0].onClick(widget);
                }
            }

        }
        // Always reports the event as not consumed, whatever was handled above.
        return false;
    }

    /**
     * Only ReadMoreTextView carries the response flag; other TextViews using this movement method
     * are left unchanged.
     */
    private void updateResponseClick(View view, boolean response) {
        if (!(view instanceof ReadMoreTextView))
            return;
        ReadMoreTextView readMoreTextView = (ReadMoreTextView) view;
        readMoreTextView.setResponseClick(response);
    }

}
