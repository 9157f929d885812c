package com.tencent.qcloud.tuicore.component.face;

import android.widget.TextView;

/**
 * Puts message text with emoji codes into a text view. The app ships no emoji pictures, so the
 * codes stay as text.
 */
public class FaceManager {

    /** Sets the text; returns whether emoji pictures were put in, which is never the case here. */
    public static boolean handlerEmojiText(TextView textView, String text, boolean typing) {
        textView.setText(text);
        return false;
    }
}
