/*
 * Base video controller from the player library, changed only by two small overrides, with both
 * constructors passing straight through to the superclass.
 */
package com.norvozo.app.videoupload.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller with no layout of its own, since getLayoutId returns 0, and with no mobile-network warning.
 */
public class TikTokController extends BaseVideoController {
    /**
     * Each constructor forwards its arguments unchanged and does no setup of its own.
     */
    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    public boolean showNetWarning() {
        return false;
    }
}
