package com.tool.common.video

import android.view.View
import android.view.animation.Animation
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * A player control component (dkplayer IControlComponent) in which every callback does nothing
 * unless overridden, so a component overrides only the events it reacts to and may call super
 * in the others. getView() gives the component itself when it is a View (a component that is
 * added to the controller with isDissociate = true is not placed in it either way).
 */
interface ISimpleControlComponent : IControlComponent {

    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun getView(): View? = this as? View

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
