/*
 * A video controller built on BaseVideoController that supplies layout id 0, has an empty
 * startFadeOut and answers false when asked whether to show a network warning; its three
 * constructors only forward to the base class.
 */
package com.norvozo.app.business.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class ControllerWithoutFadeOut extends BaseVideoController {

    public ControllerWithoutFadeOut(@NonNull Context context) {
        super(context);
    }

    public ControllerWithoutFadeOut(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControllerWithoutFadeOut(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * An empty override, so a call here does nothing.
     */
    @Override
    public void startFadeOut() {

    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
