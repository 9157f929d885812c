package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

/**
 * Avatar view of the chat kit: a picture in a rounded frame.
 */
public class ShadeImageView extends RoundCornerImageView {

    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
