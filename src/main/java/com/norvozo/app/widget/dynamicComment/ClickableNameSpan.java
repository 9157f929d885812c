package com.norvozo.app.widget.dynamicComment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A name in a comment, in the link colour and not underlined; the row says what a tap does.
 */
public abstract class ClickableNameSpan extends ClickableSpan {

    private final int color;

    protected ClickableNameSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
