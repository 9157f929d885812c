/*
 * Texture-backed video view that adds no behaviour of its own and only passes both XML-inflation
 * constructors on to BaseTextureView.
 */
package com.norvozo.app.live.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norvozo.app.live.core.view.BaseTextureView;

public class AdvanceTextureView extends BaseTextureView {

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
