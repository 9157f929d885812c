/*
 * Applies UnderlineSpan's draw state and then turns underlining off, so spanned text draws without
 * an underline.
 */
package com.norvozo.app.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);  //去掉下划线
    }

}
