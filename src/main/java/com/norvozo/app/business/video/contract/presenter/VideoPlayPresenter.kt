/*
 * Runs a single video item's requests and reports each outcome back to the view. Profile and
 * follow calls go through HttpClient callbacks, and like, collect, share and link calls go through
 * VideoNetApi streams. Only the VideoNetApi streams are kept in the CompositeDisposable that reset
 * clears, so profile and follow callbacks can still arrive after a reset.
 */
package com.norvozo.app.business.video.contract.presenter

import com.norvozo.app.beans.ParentBean
import com.norvozo.app.beans.PersonalPage
import com.norvozo.app.business.video.contract.IVideoPlayPresenter
import com.norvozo.app.business.video.contract.IVideoPlayView
import com.norvozo.app.business.video.data.VideoNetApi
import com.norvozo.app.business.video.entity.ItemLikeReqBody
import com.norvozo.app.http.net.HttpCallback3
import com.norvozo.app.http.net.HttpClient
import com.norvozo.app.http.net.ResponseCallback
import com.norvozo.app.utils.ApiUrls
import com.norvozo.app.utils.AppUtils
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import com.tool.common.util.AppContext
import io.reactivex.disposables.CompositeDisposable

/**
 * One video item's requests. The sender's page and following go through the member calls that the
 * home pages use (ApiUrls.PERSONAL_PAGE, FOLLOW_MEMBER); the rest through VideoNetApi. Each
 * result names the video or member it is for, so a view rebound meanwhile can skip it.
 */
class VideoPlayPresenter(private val view: IVideoPlayView) : IVideoPlayPresenter {

    /**
     * Holds only the VideoNetApi requests; HttpClient calls are not tracked here.
     */
    private val disposables = CompositeDisposable()

    override fun loadPersonalInfo(memberId: String?) {
        val params = HashMap<String, String>().apply {
            put("UserId", AppUtils.getUserId())
            // A null member id is sent as an empty string.
            put("Memberid", memberId ?: "")
            put("Spm", AppUtils.getSpm(5))
            put("CoTo", AppUtils.getCoTo(AppContext.getContext()))
        }
        HttpClient.getInstance(AppContext.getContext()).postForResult(ApiUrls.PERSONAL_PAGE, params, PersonalPage(), object : ResponseCallback<PersonalPage>() {
            override fun success(response: PersonalPage?) {
                view.bindPersonalInfo(response?.data)
            }

            // Failures are dropped, so the view is not told.
            override fun failed(code: String?, msg: String?, bean: Any?) {}
        })
    }

    override fun follow(isFollow: Boolean, memberId: String?) {
        // Without a member id no request is made and the view gets no callback.
        val id = memberId ?: return
        val params = HashMap<String, String>().apply {
            put("UserId", AppUtils.getUserId())
            put("MemberId", id)
            // 1 asks to follow and 0 to unfollow.
            put("Status", if (isFollow) "1" else "0")
        }
        HttpClient.getInstance(AppContext.getContext()).post(ApiUrls.FOLLOW_MEMBER, params, ParentBean(), object : HttpCallback3<ParentBean> {
            override fun success(bean: ParentBean?) {
                view.onFollowChanged(isFollow, true, id)
            }

            override fun failed(msg: String?) {
                // The view gets the requested state either way, along with whether the request
                // succeeded.
                view.onFollowChanged(isFollow, false, id)
            }
        })
    }

    override fun like(isLike: Boolean, positionId: Long) {
        // Errors become an error response through eResponse, so the view always hears back, with
        // success false on failure.
        disposables.add(VideoNetApi.like(ItemLikeReqBody(positionId, isLike)).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe { view.onLikeChanged(isLike, it.body()?.isSuccess() == true, positionId) })
    }

    override fun collect(isCollect: Boolean, positionId: Long) {
        disposables.add(VideoNetApi.collect(isCollect, positionId).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe { view.onCollectChanged(isCollect, it.body()?.isSuccess() == true, positionId) })
    }

    override fun addShareCount(positionId: Long?) {
        // A null id sends nothing.
        val id = positionId ?: return
        disposables.add(VideoNetApi.addShareCount(id).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe())
    }

    override fun queryLinkUrl(id: String?, userId: String?, type: String?) {
        disposables.add(VideoNetApi.linkUrl(id, userId, type).transformerThread()
            .onErrorReturn { it.eResponse() }
            .subscribe {
                val body = it.body()
                // The URL is passed only on success, and the server's message is passed either
                // way.
                view.openUrl(if (body?.isSuccess() == true) body.data else null, body?.msg)
            })
    }

    override fun reset() {
        // clear cancels the running requests but keeps the container usable for the next video.
        disposables.clear()
    }
}
