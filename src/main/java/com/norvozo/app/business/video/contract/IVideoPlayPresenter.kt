package com.norvozo.app.business.video.contract

/**
 * The requests of one video item: the sender's page, follow, like, collect, the share count and
 * the sender's linked page.
 */
interface IVideoPlayPresenter {

    fun loadPersonalInfo(memberId: String?)

    /** isFollow: the state asked for. */
    fun follow(isFollow: Boolean, memberId: String?)

    fun like(isLike: Boolean, positionId: Long)

    fun collect(isCollect: Boolean, positionId: Long)

    fun addShareCount(positionId: Long?)

    fun queryLinkUrl(id: String?, userId: String?, type: String?)

    /** Drops the requests still running, when the item is bound to another video. */
    fun reset()
}
