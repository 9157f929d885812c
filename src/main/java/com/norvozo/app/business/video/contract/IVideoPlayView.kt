package com.norvozo.app.business.video.contract

import com.norvozo.app.beans.PersonalPageBean
import xyz.doikki.videoplayer.controller.ControlWrapper

/**
 * One item of the video pages: told of the shared player's state and progress by the controller,
 * and of the results of the item's requests by its presenter.
 */
interface IVideoPlayView {

    /** A state of the player (VideoView.STATE_*). */
    fun onPlayStateChanged(t: Int)

    fun bindPersonalInfo(data: PersonalPageBean?)

    fun setController(mediaController: ControlWrapper)

    fun updateProgress(duration: Int, position: Int)

    fun onFollowChanged(isFollow: Boolean, success: Boolean, memberId: String)

    fun openUrl(url: String?, msg: String?)

    fun onCollectChanged(isCollect: Boolean, success: Boolean, id: Long)

    fun onLikeChanged(isLike: Boolean, success: Boolean, id: Long)
}
